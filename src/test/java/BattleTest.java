/*
 * Tests SettingMatch.battle and the reading of entry and sword strings, with entries written as
 * HP/attack/defence/speed/swords/name. Each test fights through the battle helper, which returns 1
 * when the first player wins, 2 when the second wins and -1 on a draw. It then checks text that
 * log() joins from Util.output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SettingMatch.battle と剣の文字列の読み取りの規則。ログは Util の出力バッファから読む。
 */
public class BattleTest {
	private SettingMatch match;

	@BeforeEach
	public void setUp(@TempDir Path dir) throws Exception {
		// Gives the match an empty player.txt in a fresh temporary directory.
		match = new SettingMatch(Files.createFile(dir.resolve("player.txt")).toString());
	}

	/** 前のログを書き出してから戦わせる */
	private int battle(String a, String b) {
		// Util.output is only written out once it exists, so the first battle skips saveData.
		if (Util.output != null) {
			Util.saveData();
		}
		return match.battle(new Player(0, a), new Player(1, b));
	}

	private static String log() {
		StringBuilder all = new StringBuilder();
		for (StringBuilder buffer : Util.output) {
			all.append(buffer);
		}
		return all.toString();
	}

	@Test
	public void attackDamageIsAtkMinusDefAndTheWeakerLoses() {
		// Strong hits for 5 - 1 = 4, leaving Weak at 6 of 10 HP, and takes 3 - 2 = 1, leaving 9.
		assertEquals(1, battle("10/5/2/1/斬/Strong", "10/3/1/1/斬/Weak"));
		assertTrue(log().contains("4点のダメージ！  6/3/1/1/"));
		assertTrue(log().contains("1点のダメージ！  9/5/2/1/"));
		assertEquals(2, battle("10/3/1/1/斬/Weak", "10/5/2/1/斬/Strong"));
	}

	@Test
	public void afterTurnTwentyPushDecidesThenHp() {
		// The pusher has half the HP and still wins once the turn limit is reached.
		assertEquals(1, battle("5/0/0/1/押/Pusher", "10/0/0/1//Big"));
		assertTrue(log().contains("終了ターンです"));
		assertEquals(2, battle("5/0/0/1//Small", "10/0/0/1//Big"));
		// With no push and equal HP, the result is a draw, -1.
		assertEquals(-1, battle("5/0/0/1//Small", "5/0/0/1//Same"));
	}

	@Test
	public void buildingSwordAddsMemberOnceMpIsThere() {
		assertEquals(1, battle("10/0/0/2/詠泡/Builder", "10/0/0/1//Idle"));
		assertTrue(log().indexOf("詠唱剣") < log().indexOf("/バブリア"));
	}

	@Test
	public void swordStringsAreReadSwordBySword() {
		assertEquals("斬斬斬高", states("10/3/1/2/斬*3高/Star"));
		assertEquals("斬2斬2斬2高", states("10/3/1/2/斬2*3高/Star"));
		assertEquals("斬?", states("10/3/1/2/斬-/Star"));
		assertEquals(Action.ABBR[Action.KOU], states("1/1/1/1/" + Action.ABBR[Action.KOU] + "/Kou"));
		// The time limit makes a parse or battle that never ends fail the test instead of stalling
		// it.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			Action kou = new Action(Action.ABBR[Action.KOU] + "2S1P1WL");
			assertEquals(kou.getStates(), new Action(kou.getStates()).getStates());
			assertEquals(Action.KOU, new Action(kou.getStates()).getType());
			// 共鳴剣が次のｺｳ速剣を写す
			battle("20/2/1/2/鳴ｺ斬/Echo", "20/2/1/2/斬斬/Foe");
			assertTrue(log().contains("/ｺｺ/Echo"));
		});
	}

	@Test
	public void badEntriesAreLoggedAndStillFight() {
		assertTrue(new Player(0, "12/2/3").getActions().isEmpty());
		assertTrue(log().contains("規格外のユニットデータ:12/2/3"));
		// An unknown sword reads as type -1 and keeps that type when its states are read again.
		assertEquals(-1, new Action(new Action("X").getStates()).getType());
		// 読めなかったエントリーは 0/0/0/0、剣なしとして戦い、負ける
		assertEquals(2, battle("12/2", "10/1/0/1/斬/Ann"));
		battle("10/1/0/1/XX斬/Bad", "20/1/0/3/壊戟盗斬/Breaker");
		assertTrue(log().contains("腰骨（?）を破壊"));
		assertTrue(log().contains("の?を使用済みに"));
		assertTrue(log().contains("Breakerの?を強盗"));
		// 同時に盗み合う
		battle("10/1/0/1/X盗/Ann", "10/1/0/1/X盗/Bob");
		assertTrue(log().contains("--Annの?を強盗") && log().contains("--Bobの?を強盗"));
	}

	/**
	 * Joins each parsed action's states, so "斬*3高" comes back as "斬斬斬高".
	 */
	private static String states(String entry) {
		StringBuilder states = new StringBuilder();
		for (Action a : new Player(0, entry).getActions()) {
			states.append(a.getStates());
		}
		return states.toString();
	}
}
