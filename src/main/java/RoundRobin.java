/*
 * Plays every player against the players of the other groups, and the players of the unnamed group
 * against each other. Each pairing is stored as an int matrix in the groups' result maps, keyed by
 * the opponent group's name. exec fills these maps through execMatch, which logs each bout to
 * result.txt and returns the code from battle. The two table writers only read the maps, so they
 * must run after the matches. A code of 1 means the row player won, 2 means the row player lost, 0
 * means no bout, and any other value is a draw; all output passes through Util's buffers, which
 * exec flushes at the end.
 */
import java.util.HashMap;

public class RoundRobin extends SettingMatch {
	/**
	 * Base name of both result tables; the text writer appends .txt and the CSV writer appends
	 * .csv.
	 */
	protected static final String ResultTableFileName = "RoundRobin";
	
	/**
	 * コンストラクタ
	 * @throws Exception
	 */
	public RoundRobin(String fileName)throws Exception{
		super(fileName);
		// This header goes into Util's buffer for result.txt, not straight to disk.
		Util.outputString("\n================ result ===============\n\n", "result.txt");
	}
	/**
	 * Matches inside a group are played only for the group whose name is empty; named groups get
	 * no entry keyed by their own name, so their block against themselves stays blank in both
	 * tables.
	 */
	public void exec(){
		
		Group aGroup;
		Group bGroup;
		for(int i = 0; i < groups.size(); i++){
			aGroup = groups.get(i);
			if(aGroup.getName().equalsIgnoreCase("")){
				int result[][] = new int[aGroup.getPlayers().size()][aGroup.getPlayers().size()];
				for(int k = 0; k < aGroup.getPlayers().size(); k++){
					for(int l = 0; l < aGroup.getPlayers().size(); l++){
						if(k == l){
							// 自分自身とは対戦しない（表では空欄）
							result[k][l] = 0;
						}else if(k > l){
							// Below the diagonal the bout was already played at [l][k], so its
							// code is mirrored: 1 there becomes 2 here and 2 becomes 1, and
							// anything else is stored as -1 so it counts as a draw. For example,
							// if player 0 beat player 2, result[0][2] is 1 and result[2][0]
							// becomes 2.
							if(result[l][k] == 1){
								result[k][l] = 2;
							}else if(result[l][k] == 2){
								result[k][l] = 1;
							}else{
								result[k][l] = -1;
							}
						}else{
							// Above the diagonal each pair is played exactly once, with k as the
							// first player.
							result[k][l] = execMatch(aGroup, k, aGroup, l);
						}
					}
				}
				// The unnamed group's matrix is keyed by the empty string, which is also its own
				// name, so the table writers find it when they look up the group against itself.
				HashMap<String, int[][]> groupResult = aGroup.getResults();
				groupResult.put("", result);
				aGroup.setResults(groupResult);
			}
			// Each unordered pair of groups is played once, i against a later j, and both
			// directions are stored: aResult has aGroup's players as rows, and bResult is its
			// transpose with 1 and 2 swapped.
			for(int j = i+1; j < groups.size(); j++){
				bGroup = groups.get(j);
				int[][] aResult = new int[aGroup.getPlayers().size()][bGroup.getPlayers().size()];
				int[][] bResult = new int[bGroup.getPlayers().size()][aGroup.getPlayers().size()];
				for(int k = 0; k < aGroup.getPlayers().size(); k++){
					for(int l = 0; l < bGroup.getPlayers().size(); l++){
						aResult[k][l] = execMatch(aGroup, k, bGroup, l);
						if(aResult[k][l] == 1){
							bResult[l][k] = 2;
						}else if(aResult[k][l] == 2){
							bResult[l][k] = 1;
						}else{
							bResult[l][k] = -1;
						}
					}
				}
				HashMap<String, int[][]> groupResult = aGroup.getResults();
				groupResult.put(bGroup.getName(), aResult);
				aGroup.setResults(groupResult);
				groupResult = bGroup.getResults();
				groupResult.put(aGroup.getName(), bResult);
				bGroup.setResults(groupResult);
			}
		}
		// The final saveData writes every buffered file, result.txt and both tables, to disk.
		outputTextResultInAllPlayer();
		outputCsvResultInAllPlayer();
		Util.saveData();
	}
	
	/**
	 * 対戦の実行
	 * 
	 */
	protected int execMatch(Group ag, int aNum, Group bg, int bNum){
		// Player aNum of ag plays player bNum of bg through battle, and the bout is logged before
		// and after; 1 is logged as a win for a, 2 as a win for b, and anything else as a draw.
		Player a = ag.getPlayers().get(aNum);
		Player b = bg.getPlayers().get(bNum);
		int result;
		Util.outputString("zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz\n", "result.txt");
		// The bracket tag gives each player's index and group name, e.g. [0@vs2@B] for player 0 of
		// the unnamed group against player 2 of group B.
		Util.outputString("＠"+a.getComment()+"　VS　"+b.getComment() + "[" + aNum + "@" + ag.getName() + "vs" + bNum + "@" + bg.getName() + "]\n", "result.txt");
		result = battle(a, b);
		
		Util.outputString("＠"+a.getComment()+"　VS　"+b.getComment(), "result.txt");
		if(result == 1){
			Util.outputString(" -> "+a.getComment()+" 勝利。\n", "result.txt");
		}else if(result == 2){
			Util.outputString(" -> "+b.getComment()+" 勝利。\n", "result.txt");
		}else{
			Util.outputString("引き分け。\n", "result.txt");
		}
		Util.outputString("\n", "result.txt");
		return result;
	}

	/**
	 * Returns the first group whose name matches ignoring case, or null when none does.
	 */
	private Group getGroupByName(String name){
		for(int i = 0; i < groups.size(); i++){
			if(groups.get(i).getName().equalsIgnoreCase(name)){
				return groups.get(i);
			}
		}
		return null;
	}
	protected void outputTextResultInAllPlayer(){
		String outFileName = ResultTableFileName + ".txt";
		
		Util.outputString("RESULT\n", outFileName);
		
		// 表を書くためのグループ一覧
		Group[] resultGroups = new Group[groups.size()];
		// Each slot is looked up by its own group's name, so the order follows groups unless two
		// names match ignoring case.
		for(int i = 0; i < groups.size(); i++){
			resultGroups[i] = getGroupByName(groups.get(i).getName());
		}
		
		// プレイヤーの選手番号を書き込み、プレイヤーの総数を保持する変数
		int playerNum = 0;
		for(int i = 0; i < resultGroups.length; i++){
			Group group = resultGroups[i];
			// Only an unnamed group in first place is printed without a bracketed header; an
			// unnamed group anywhere else still gets [].
			if(i != 0 || !group.getName().equalsIgnoreCase("")){
				Util.outputString("[" + group.getName() + "]\n", outFileName);
			}
			for(int j = 0; j < group.getPlayers().size(); j++){
				Player p = group.getPlayers().get(j);
				// The padding right-aligns numbers to three digits: 7 gets two extra spaces, 42
				// one, and 100 or more none. The header and row labels below use the same rule, so
				// the columns line up with the three-character cells.
				if(playerNum < 100){
					Util.outputString(" ", outFileName);
				}
				if(playerNum < 10){
					Util.outputString(" ", outFileName);
				}
				Util.outputString("  " + playerNum + ": ", outFileName);
				Util.outputString(p.getEntryString() + "\n", outFileName);
				playerNum++;
			}
		}
		
		// プレイヤーのIDの行を書き込み
		Util.outputString("zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz\n    ", outFileName);
		for(int i = 0; i < playerNum; i++){
			if(i < 100){
				Util.outputString(" ", outFileName);
			}
			if(i < 10){
				Util.outputString(" ", outFileName);
			}
			Util.outputString(i + "", outFileName);
		}
		Util.outputString("\n", outFileName);
		
		// 表を書き込み
		int nowPlayerNum = 0;
		for(int i = 0; i < resultGroups.length; i++){
			Group ag = resultGroups[i];
			for(int j = 0; j < ag.getPlayers().size(); j++){
				int win = 0, draw = 0, lose = 0;
				
				if(nowPlayerNum < 100){
					Util.outputString(" ", outFileName);
				}
				if(nowPlayerNum < 10){
					Util.outputString(" ", outFileName);
				}
				Util.outputString(" " + nowPlayerNum, outFileName);
				
				for(int k = 0; k < resultGroups.length; k++){
					Group bg = resultGroups[k];
					// No matrix means no bouts against bg, as for a named group against itself, so
					// one blank cell per player of bg keeps the columns aligned.
					int[][] result = ag.getResults().get(bg.getName());
					
					if(result == null){
						for(int l = 0; l < bg.getPlayers().size(); l++){
							Util.outputString("   ", outFileName);
						}
					}else{
						// Row j holds this player's codes against each player of bg: 1 prints @@
						// and counts a win, 2 prints . and counts a loss, 0 is blank (the
						// diagonal), and anything else prints ++ and counts a draw.
						for(int m = 0; m < result[j].length; m++){
							if(result[j][m] == 1){
								Util.outputString(" @@", outFileName);
								win ++;
							}else if(result[j][m] == 2){
								Util.outputString(" . ", outFileName);
								lose ++;
							}else if(result[j][m] == 0){
								Util.outputString("   ", outFileName);
							}else{
								Util.outputString(" ++", outFileName);
								draw ++;
							}
						}
					}
				}
				// The rate is wins over all counted bouts, draws included, so 3 wins, 1 draw and 2
				// losses print 3-1-2, 0.5; with no bouts at all it is 0.0/0.0 and prints NaN.
				Util.outputString(" " + win + "-" + draw + "-" + lose + ", " + ((double)win / (double)(win + draw + lose)) + "\n", outFileName);
				
				nowPlayerNum++;
			}
		}
	}
	
	protected void outputCsvResultInAllPlayer(){
		String outFileName = ResultTableFileName + ".csv";
		
		// RESULT plus seven commas fills the first seven columns, matching the seven stat and id
		// fields that start each data row, so the match columns line up beneath.
		Util.outputString("RESULT,,,,,,,", outFileName);
		
		// 名前のないグループを先頭に移してcsv出力
		Group[] resultGroups = new Group[groups.size()];
		for(int i = 0; i < groups.size(); i++){
			resultGroups[i] = getGroupByName(groups.get(i).getName());
			// The swap moves the unnamed group to index 0 and the former first group into its
			// slot, so unlike the text table the other groups' order can change.
			if(resultGroups[i].getName().equalsIgnoreCase("")){
				Group temp = resultGroups[i];
				resultGroups[i] = resultGroups[0];
				resultGroups[0] = temp;
			}
		}
		
		// グループ名を書き込み、プレイヤーの総数を数える
		int playerNum = 0;
		for(int i = 0; i < resultGroups.length; i++){
			Group group = resultGroups[i];
			// Each group name is followed by one comma per player, so it sits above its group's
			// first match column.
			Util.outputString(group.getName(), outFileName);
			for(int j = 0; j < group.getPlayers().size(); j++){
				Util.outputString(",", outFileName);
				playerNum++;
			}
		}
		Util.outputString("\n", outFileName);
		Util.outputString(",,,,,,,", outFileName);
		// プレイヤーのエントリー文字列を書き込み
		for(int i = 0; i < resultGroups.length; i++){
			Group group = resultGroups[i];
			for(int j = 0; j < group.getPlayers().size(); j++){
				Util.outputString(group.getPlayers().get(j).getEntryString() + ",", outFileName);
			}
		}
		Util.outputString("\nHP,攻,防,速,剣,名前,番号,", outFileName);
		
		// プレイヤーのIDの行を書き込み
		for(int i = 0; i < playerNum; i++){
			Util.outputString(i + ",", outFileName);
		}
		Util.outputString("勝,分,負,勝率\n", outFileName);
		int pNum = 0;
		
		// 表を書き込み
		for(int i = 0; i < resultGroups.length; i++){
			Group group = resultGroups[i];
			for(int j = 0; j < group.getPlayers().size(); j++){
				Player p = group.getPlayers().get(j);
				// The action string is quoted so that commas inside it stay in one CSV field; pNum
				// counts across all groups, matching the ids in the header row.
				Util.outputString(p.getHp() + "," + p.getAtk() + "," + p.getDef() + "," + p.getSpd() + ",\"" + p.getActionStr() + "\"," + p.getComment() + "," + pNum + ",", outFileName);
				pNum++;
				int win = 0, lose  = 0, draw = 0;
				for(int k = 0; k < resultGroups.length; k++){
					Group outputGroup = resultGroups[k];
					// The cell rules match the text table, written as @, . and + fields, with an
					// empty field for code 0 or for a missing matrix.
					int[][] result = group.getResults().get(outputGroup.getName());
					if(result == null){
						for(int l = 0; l < outputGroup.getPlayers().size(); l++){
							Util.outputString(",", outFileName);
						}
					}else{
						for(int m = 0; m < result[j].length; m++){
							if(result[j][m] == 1){
								Util.outputString("@,", outFileName);
								win++;
							}else if(result[j][m] == 2){
								Util.outputString(".,", outFileName);
								lose++;
							}else if(result[j][m] == 0){
								Util.outputString(",", outFileName);
							}else{
								Util.outputString("+,", outFileName);
								draw++;
							}
						}
					}
				}
				// The fields follow the header order 勝,分,負,勝率: wins, draws, losses, then the win
				// rate.
				Util.outputString(win + "," + draw + "," + lose + "," + ((double)win / (double)(win + draw + lose)) + "\n", outFileName);
			}
		}
	}
}
