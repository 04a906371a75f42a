/*
 * Empties result.txt, builds a round robin from player.txt and runs it; on any exception it prints
 * the trace, flushes Util's buffered output and blocks until a line is read from standard input.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class Simulation {
	public static void main(String[] args) {
    	try{
    		PrintWriter fout = new PrintWriter(new BufferedWriter(new FileWriter("result.txt")));
    		fout.close();
    		SettingMatch match = new RoundRobin("player.txt");
    		match.exec();
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		BufferedReader fin  = new BufferedReader(new InputStreamReader(System.in));
    		try {
				Util.saveData();
				fin.readLine();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
    	}
	}
}
