/*
 * Runs the Simulation main class in a separate JVM, in a temporary directory that holds a
 * player.txt of five entries. It then rebuilds each player's win, draw and loss counts from
 * result.txt and compares them with the rows of RoundRobin.csv and RoundRobin.txt. The "[G]" line
 * puts Dan and Eve in one group, so the test expects them to have no match against each other.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 総当たり戦を利用者と同じように別の JVM で動かし、出力された表を戦闘ログと突き合わせる。
 */
public class RoundRobinRunTest {
	@TempDir
	Path dir;

	@Test
	public void tablesAgreeWithTheBattleLog() throws Exception {
		Files.write(dir.resolve("player.txt"), List.of("10/3/1/2/斬斬/Ann", "12/2/2/2/重護衝/Bob", "10/0/0/1/護/Cal",
				"[G]", "10/0/0/1/護/Dan", "20/5/0/1/斬/Eve"), StandardCharsets.UTF_8);
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "Simulation")
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Closing standard input means any read by the child process gets end of stream.
		process.getOutputStream().close();
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());

		// result.txt の「＠A　VS　B -> A 勝利。」「＠A　VS　B引き分け。」から 勝-分-負 を数える
		Map<String, int[]> expected = new HashMap<String, int[]>();
		for (String line : read("result.txt")) {
			// Skips lines that are not match results and those that contain "[".
			if (!line.startsWith("＠") || line.contains("[")) {
				continue;
			}
			// Strips the result part and splits on the full-width VS, giving the two names.
			String[] names = line.substring(1).replaceFirst("( -> .*|引き分け。)$", "").split("　VS　");
			if (line.endsWith("引き分け。")) {
				count(expected, names[0], 1);
				count(expected, names[1], 1);
			} else {
				String winner = line.substring(line.indexOf(" -> ") + 4, line.length() - 4);
				// Slots 0, 1 and 2 count wins, draws and losses.
				count(expected, winner, 0);
				count(expected, winner.equals(names[0]) ? names[1] : names[0], 2);
			}
		}

		List<String> csv = read("RoundRobin.csv");
		int csvHeader = csv.indexOf("HP,攻,防,速,剣,名前,番号,0,1,2,3,4,勝,分,負,勝率");
		List<String> text = read("RoundRobin.txt");
		int textHeader = text.indexOf("zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz") + 1;
		// Header plus five player rows must end each file.
		assertEquals(csvHeader + 6, csv.size());
		assertEquals(textHeader + 6, text.size());
		for (int i = 0; i < 5; i++) {
			// A limit of -1 keeps trailing empty cells, so the empty opponent columns still count.
			String[] cells = csv.get(csvHeader + 1 + i).split(",", -1);
			String row = text.get(textHeader + 1 + i);
			int[] figures = {Integer.parseInt(cells[12]), Integer.parseInt(cells[13]), Integer.parseInt(cells[14])};
			assertArrayEquals(expected.get(cells[5]), figures, cells[5]);
			// The win rate is the double quotient in Java's default text form, for example 2 wins
			// out of 3 gives 0.6666666666666666.
			assertTrue(row.endsWith(" " + figures[0] + "-" + figures[1] + "-" + figures[2] + ", " + ((double) figures[0] / (figures[0] + figures[1] + figures[2]))), row);
			// グループ G の二人は互いに対戦しない
			boolean inGroup = i >= 3;
			assertEquals(inGroup, cells[10].isEmpty() && cells[11].isEmpty(), cells[5]);
			// Opponent columns are three characters wide after a four-character prefix, so offsets
			// 13 to 19 cover opponents 3 and 4.
			assertEquals(inGroup, row.substring(4 + 9, 4 + 15).isBlank(), row);
			// 自分自身との欄は空欄
			assertTrue(cells[7 + i].isEmpty() && row.substring(4 + 3 * i, 7 + 3 * i).isBlank(), row);
		}
	}

	private List<String> read(String fileName) throws Exception {
		return Files.readAllLines(dir.resolve(fileName), StandardCharsets.UTF_8);
	}

	private static void count(Map<String, int[]> figures, String name, int index) {
		figures.computeIfAbsent(name, k -> new int[3])[index]++;
	}
}
