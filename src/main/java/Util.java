/*
 * Buffers text per output file in memory and appends it to disk, plus a small digit parser.
 * outputString maps each file name to an index shared by outputFileNames and the output array. The
 * first write to a name truncates that file, later writes go to its buffer, and a buffer past
 * 99000 characters is appended to the file and cleared. saveData must be called at the end to
 * write what remains.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

public class Util {
    /**
     * 出力用バッファ
     */
    public static StringBuilder[] output = null;
    
    /**
     * 出力用バッファのファイル名
     */
    private static ArrayList<String> outputFileNames = new ArrayList<String>();
    
    /**
     * 文字列から連続する数字を取り出す
     * @param data 対象の文字列
     * @param nowPos 読み取りを始める直前の位置
     * @return 数字が続かない場合や終わりに到達した場合は、int型の最大値を返す
     */
    public static int getNextNum(String data, int nowPos){
    	// For example, getNextNum("a12,", 0) reads 1 and 2, stops at the comma and returns 12,
    	// while "x-5" from 0 returns -5; the end position is not returned, so callers must skip
    	// the digits themselves.
    	if(data.length()==nowPos + 1){
    		return Integer.MAX_VALUE;
    	}
    	int t = 0;
    	int sign = 1;	// 1 or -1
    	if(data.charAt(nowPos + 1) == '-'){
    		sign = -1;
    		nowPos++;
    	}
    	// A sign with no digit after it, or a non-digit, also yields Integer.MAX_VALUE.
    	if(data.length()==nowPos + 1 || data.charAt(nowPos + 1) < '0' || data.charAt(nowPos + 1) > '9'){
    		return Integer.MAX_VALUE;
    	}else{
    		while(data.charAt(nowPos + 1) >= '0' && data.charAt(nowPos + 1) <= '9'){
	    		nowPos++;
	    		t *= 10;
				t += data.charAt(nowPos) - '0';
				if(data.length() == nowPos + 1){
					return t * sign;
				}
    		}
    		return t * sign;
    	}
    }

    /**
     * テキストファイルに出力する
     * @param out 出力する文字列
     * @param fileName 出力するファイル名
     */
    public static void outputString(String out, String fileName){
    	if(!outputFileNames.contains(fileName)){
    		outputFileNames.add(fileName);
    	}
    	// The index stays aligned with output because names are only ever appended, never removed.
    	int num = outputFileNames.indexOf(fileName);
    	
		try {
			if(output == null){
				output = new StringBuilder[1];
				output[0] = new StringBuilder();
				FileWriter fout = new FileWriter(outputFileNames.get(num));
				fout.close();
			}else{
				// The array grows to cover the new index, and the new file is truncated, so each
				// file name starts empty on its first write in a run.
				if(num >= output.length){
					StringBuilder[] temp = output;
					output = new StringBuilder[num + 1];
					for(int i = 0; i < temp.length; i++){
						output[i] = temp[i]; 
					}
					for(int i = temp.length; i < num + 1; i++){
						output[i] = new StringBuilder();
					}
					FileWriter fout = new FileWriter(outputFileNames.get(num));
					fout.close();
				}
			}
			output[num].append(out);
			if(output[num].length() > 99000){
				saveData(num);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * バッファ内のデータを保存して、バッファをデリートする
     */
    public static void saveData(){
    	PrintWriter fout = null;
    	try{
	    	for(int j = 0 ; j < output.length ; j++){
		    	// Append mode keeps what earlier 99000-character flushes already wrote.
		    	fout = new PrintWriter(new BufferedWriter(new FileWriter(outputFileNames.get(j), true)));
		    	fout.print(output[j]);
		    	fout.close();
		    	output[j].delete(0, output[j].length());
	    	}
    	}catch (Exception e) {
			e.printStackTrace();
    	}
    }
    
    private static void saveData(int num) throws Exception{
    	PrintWriter fout = new PrintWriter(new BufferedWriter(new FileWriter(outputFileNames.get(num), true)));
    	fout.print(output[num]);
    	fout.close();
    	output[num].delete(0, output[num].length());
    }
}
