/*
 * Reads a registration file into named groups of players, then runs turn-based battles between two
 * players' parties and writes each turn to a result log. battle drives every turn in this order:
 * poison, a win check, AP allocation, then repeated rounds. In each round entitleAct picks the
 * members with the best quick-minus-slow and speed, and processingDualAction resolves their chosen
 * actions genre by genre, pairing one actor from each side. Attacks go through checkReflection and
 * then processingAttack or superSuperDualAction. The turn field is shared by all of these, and
 * build or environment actions may replace it.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.math.BigInteger;
import java.util.ArrayList;

public class SettingMatch {
	/**
	 * Groups in the order they first appear in the file; inside a group, each player's number is
	 * its position in that group.
	 */
	protected ArrayList<Group> groups = new ArrayList<Group>();
	/**
	 * Reset to 0 by battle; execBuildAndEnv results are written back here, so an action can move
	 * the battle toward or past its last turn.
	 */
	private int turn = 0;
	protected boolean fileOutFlag = true;

	/**
	 * Sized two plus the length of Player.publicStrage; battle replaces it with a fresh array and
	 * sets the first two slots to 1 each time.
	 */
	public static int[] buildCount = new int[2 + Player.publicStrage.length];

	public static final String resultFileName = "result.txt";
	public static final String errorFileName = "errorLog.txt";

	/**
	 * 登録ファイルを読み込む処理。
	 * @param fileName
	 * @throws Exception
	 */
	public SettingMatch(String fileName) throws Exception {
		// The reader is closed by try-with-resources; read errors propagate out of the
		// constructor.
		try (BufferedReader fin = new BufferedReader(new FileReader(fileName))) {
			String data;
			String groupName = "";
			while ((data = fin.readLine()) != null) {
				// Lines starting with "/" or ending with "-" are skipped entirely.
				if (!data.startsWith("/") && !data.endsWith("-")) {
					// A bare header such as "[Red]" only sets the current group "Red" for the
					// lines that follow; players before any header fall into group "".
					if (data.startsWith("[") && data.endsWith("]")) {
						//グループのみ記載
						groupName = data.replaceFirst("\\[", "").replaceFirst("\\]", "");
					} else {
						// A trailing tag after the last "/" overrides the current group, so
						// "abc[Blue]" adds "abc" to "Blue"; if a "/" follows the last "[", the
						// whole line is a player in the current group.
						if (data.lastIndexOf("/") < data.lastIndexOf("[") && data.endsWith("]")) {
							//プレイヤーとグループ共に記載
							AddPlayerInGroup(data.substring(0, data.lastIndexOf("[")), data.substring(data.lastIndexOf("[") + 1, data.length() - 1));
						} else {
							//プレイヤーのみ記載
							AddPlayerInGroup(data, groupName);
						}
					}
				}
			}
		}
	}

	/**
	 * 読み込んだプレイヤー情報からグループに振り分けるための処理。
	 * @param data
	 * @param groupName
	 */
	private void AddPlayerInGroup(String data, String groupName) {
		// Group names match ignoring case, so "red" and "Red" share one group.
		for (int i = 0; i < groups.size(); i++) {
			if (groupName.equalsIgnoreCase(groups.get(i).getName())) {
				// Numbering by current size gives 0, 1, 2… in file order within the group.
				groups.get(i).getPlayers().add(new Player(groups.get(i).getPlayers().size(), data));
				return;
			}
		}
		//新規グループなら作る
		groups.add(new Group(groupName));
		// A group is created on its first player, and that player gets number 0.
		groups.get(groups.size() - 1).getPlayers().add(new Player(0, data));

	}

	public void exec() {
		// 継承先でオーバーライドして使う

	}

	/**
	 * 1戦ずつの戦闘処理。
	 * @param a
	 * @param b
	 * @return 1:プレイヤーAの勝利。2:プレイヤーBの勝利。-1:引き分け。
	 */
	protected int battle(Player a, Player b) {
		// Resetting here keeps one battle's turn count from leaking into the next.
		turn = 0;

		// Parties are rebuilt from the players' numbers and entry strings for every battle.
		Party aParty = new Party(a.getNum(), a.getEntryString());
		Party bParty = new Party(b.getNum(), b.getEntryString());

		//建造物と環境デッキ関連配列初期化
		SettingMatch.buildCount = new int[2 + Player.publicStrage.length];
		// Slots 0 and 1 start at 1 and the rest at 0 for each battle.
		buildCount[1] = buildCount[0] = 1;
		int judgeResult = 0;

		// Covers turns 0 to 20, 21 passes, unless a result or a turn change from an action ends it
		// sooner.
		while (turn <= 20) {
			aParty.resetPartyActions();
			bParty.resetPartyActions();

			Util.outputString("--turn:" + turn + "\n", resultFileName);
			Util.outputString("--" + a.getComment() + "'s party\n", resultFileName);
			aParty.printPartyStatus();
			Util.outputString("--" + b.getComment() + "'s party\n", resultFileName);
			bParty.printPartyStatus();
			//判定処理
			if (turn == 1 && (judgeResult = checkJudge(aParty, bParty, turn)) != 0) {
				Util.outputString("\n  --決着。\n", resultFileName);
				return judgeResult;
			}
			//毒判定
			checkPoison(aParty, bParty);

			// Checked after poison so poison deaths count; checkJudge returns 0 at turn 0, and
			// also up to turn 20 while both parties still have members.
			if ((judgeResult = checkJudge(aParty, bParty, turn)) != 0) {
				Util.outputString("\n  --決着。\n", resultFileName);
				return judgeResult;
			}
			//APセット
			aParty.setPartyAp();
			// AP must be set before entitleAct, which ends the turn once no member of either party
			// has AP above zero.
			bParty.setPartyAp();

			//チームメンバーからのアクション処理
			boolean turnEndFlag = entitleAct(aParty, bParty);
			// Each round marks the next actors, resolves every genre from 0 up to Action.ENV in
			// order, then checks for a result; the loop stops only when entitleAct reports that
			// all AP is spent.
			while (!turnEndFlag) {
				//超同時行動処理
				for (int i = 0; i <= Action.ENV; i++) {
					processingDualAction(i, aParty, bParty);
				}
				if ((judgeResult = checkJudge(aParty, bParty, turn)) != 0) {
					Util.outputString("\n  --決着。\n", resultFileName);
					return judgeResult;
				}
				turnEndFlag = entitleAct(aParty, bParty);
			}

			//攻撃効果時間処理
			aParty.checkPeriod(turn);
			// Effect durations are checked only after all of this turn's actions are done.
			bParty.checkPeriod(turn);

			turn++;
			Util.outputString("\n", resultFileName);
		}

		//20ターン続いた場合の処理
		//終了ターンになったのでここで勝敗判定
		Util.outputString("  --終了ターンです。\n", resultFileName);
		// Here turn is at least 21, so checkJudge skips its early exit and compares push, then HP.
		return checkJudge(aParty, bParty, turn);
	}

	/**
	 * 超同時行動の行動情報を取得する処理。
	 * @param genre
	 * @param a
	 * @param b
	 * @return
	 */
	private Player[] getDualActionPlayers(int genre, Party a, Party b) {
		// Slot 0 holds the first flagged member of party a using this genre, and slot 1 the first
		// of party b; either stays null if none is found.
		Player[] result = new Player[2];
		for (int i = 0; i < a.getMember().size(); i++) {
			if (a.getMember().size() > i) {
				Player p = a.getMember().get(i);
				if (p.isDualActionFlag() && p.getUseAction().getGenre() == genre) {
					// Clearing the flag means repeated calls walk through the flagged members one
					// pair at a time and finally return two nulls.
					p.setDualActionFlag(false);
					result[0] = p;
					break;
				}
			}
		}
		for (int i = 0; i < b.getMember().size(); i++) {
			if (b.getMember().size() > i) {
				Player p = b.getMember().get(i);
				if (p.isDualActionFlag() && p.getUseAction().getGenre() == genre) {
					p.setDualActionFlag(false);
					result[1] = p;
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * 超同時行動処理
	 * @param genre
	 * @param aParty
	 * @param bParty
	 */
	private void processingDualAction(int genre, Party aParty, Party bParty) {
		// Pairs are drawn until neither side has a flagged actor of this genre left.
		Player[] dualActionPlayers = getDualActionPlayers(genre, aParty, bParty);
		Player ap = dualActionPlayers[0];
		Player bp = dualActionPlayers[1];
		while (ap != null || bp != null) {
			Action aa = null;
			Action ba = null;
			ArrayList<Player> aTargetList = new ArrayList<Player>();
			ArrayList<Player> bTargetList = new ArrayList<Player>();
			if (ap != null) {
				aa = ap.getUseAction();
				// Only support and attack genres have target lists; control, build, environment
				// and add actions run with empty lists.
				if (genre == Action.SPT || genre == Action.ATK) {
					aTargetList = aa.getTargetPlayers();
				}
			}
			if (bp != null) {
				ba = bp.getUseAction();
				if (genre == Action.SPT || genre == Action.ATK) {
					bTargetList = ba.getTargetPlayers();
				}
			}
			if (aa != null && ba != null) {
				//両スキルを発動
				Util.outputString("    --超同時行動。\n", resultFileName);
				Util.outputString("    --" + ap.getComment() + "の　" + Action.NAME[aa.getType()] + "！ \n", resultFileName);
				Util.outputString("    --" + bp.getComment() + "の　" + Action.NAME[ba.getType()] + "！ \n", resultFileName);

				// Untargeted effects run A first, then B; for build and environment the turn value
				// is passed through both calls, so B sees A's change.
				if (aTargetList.size() == 0 && bTargetList.size() == 0) {
					//控えメンバーにかかるスキル
					if (genre == Action.CTR) {
						aa.execControl(ap);
						ba.execControl(bp);
					} else if (genre == Action.BLD || genre == Action.ENV) {
						turn = aa.execBuildAndEnv(ap, aParty, bParty, turn);
						turn = ba.execBuildAndEnv(bp, bParty, aParty, turn);
					} else if (genre == Action.ADD) {
						// Each add action runs against the opposing party, and any action it
						// returns joins the caster's own list.
						Action aAdd = aa.execAdd(ap, bParty);
						Action bAdd = ba.execAdd(bp, aParty);
						if (aAdd != null) {
							ap.getActions().add(aAdd);
						}
						if (bAdd != null) {
							bp.getActions().add(bAdd);
						}
					}
				}

				// Targets are used in pairs, the first of A's with the first of B's; once one list
				// is empty, the other side goes on alone.
				while (aTargetList.size() > 0 || bTargetList.size() > 0) {
					Player at = null;
					Player bt = null;
					if (aTargetList.size() > 0) {
						at = aTargetList.get(0);
						aTargetList.remove(at);
					}
					if (bTargetList.size() > 0) {
						bt = bTargetList.get(0);
						bTargetList.remove(bt);
					}
					boolean aFlag = false;
					boolean bFlag = false;
					if (at != null) {
						aFlag = true;
					}
					if (bt != null) {
						bFlag = true;
					}
					// The shared hit counter stops each side at its own hit count: with A at 3
					// hits and B at 1, the first pass is simultaneous and A's next two are alone.
					int hit = 0;
					while (aFlag || bFlag) {
						if (genre == Action.ATK) {
							if (aFlag && bFlag) {
								// Slots 0–3 hold attacker and target for each side after
								// reflection; slot 4 names who strikes first when only one side
								// was reflected.
								Player[] p = checkReflection(ap, at, bp, bt, 0, aa.isIgnoreMirror(), ba.isIgnoreMirror());
								//p[4]がnullでなければ先に攻撃するPlayerが代入されている
								if (p[4] == null) {
									superSuperDualAction(aa, ba, p[0], p[1], p[2], p[3], turn);
								} else {
									// When slot 4 is ap, B's attack was reflected, so A's
									// unreflected attack lands first, and the reverse.
									if (p[4].equals(ap)) {
										//まずAPlayerが攻撃
										processingAttack(p[0], p[1], aa);
										processingAttack(p[2], p[3], ba);
									} else {
										processingAttack(p[2], p[3], ba);
										processingAttack(p[0], p[1], aa);
									}
								}
							} else {
								if (aFlag) {
									// Only one side has a target left here, so only the
									// single-attack reflection is applied.
									processingAttack(ap, checkReflection(ap, at, aa.isIgnoreMirror()), aa);
								} else if (bFlag) {
									processingAttack(bp, checkReflection(bp, bt, ba.isIgnoreMirror()), ba);
								}
							}
						} else {
							// Any genre that is not an attack and still has targets is resolved as
							// support, once per hit.
							if (aFlag) {
								aa.execSupport(ap, at, turn);
							}
							if (bFlag) {
								ba.execSupport(bp, bt, turn);
							}
						}

						hit++;
						if (hit == aa.getHit()) {
							aFlag = false;
						}
						if (hit == ba.getHit()) {
							bFlag = false;
						}

					}

				}
			} else if (aa != null || ba != null) {
				//同時行動ではない。
				Action a = null;
				Player p;
				ArrayList<Player> targetList;
				Party party;
				Party eParty;
				// The lone actor's own party is passed first and the opposing party second, the
				// same order as in the paired case.
				if (ap != null) {
					p = ap;
					targetList = aTargetList;
					a = aa;
					party = aParty;
					eParty = bParty;
				} else {
					p = bp;
					targetList = bTargetList;
					a = ba;
					party = bParty;
					eParty = aParty;
				}
				Util.outputString("    --" + p.getComment() + "の　" + Action.NAME[a.getType()] + "！ \n", resultFileName);
				if (targetList.size() == 0) {
					//控えメンバーにかかるスキル
					if (genre == Action.CTR) {
						a.execControl(p);
					} else if (genre == Action.BLD || genre == Action.ENV) {
						turn = a.execBuildAndEnv(p, party, eParty, turn);
					} else if (genre == Action.ADD) {
						Action add = a.execAdd(p, eParty);
						if (add != null) {
							p.getActions().add(add);
						}
					}
				}
				while (targetList.size() > 0) {
					Player t = targetList.get(0);
					targetList.remove(t);
					// Each target takes all of the action's hits before the next target is used.
					for (int hit = 0; hit < a.getHit(); hit++) {
						if (genre == Action.ATK) {
							processingAttack(p, checkReflection(p, t, a.isIgnoreMirror()), a);
						} else {
							a.execSupport(p, t, turn);
						}
					}
				}
				// When a build or environment action has pushed turn past 20, the method returns
				// at once: no second effect and no further pairs.
				if (turn > 20) {
					return;
				}
			}
			if (aa != null) {
				// Second effects run after all targets and hits of the pair are resolved.
				ap.getUseAction().secondEffect(ap, aa, turn);
			}
			if (ba != null) {
				bp.getUseAction().secondEffect(bp, ba, turn);
			}
			dualActionPlayers = getDualActionPlayers(genre, aParty, bParty);
			ap = dualActionPlayers[0];
			bp = dualActionPlayers[1];
		}
	}

	/**
	 * 攻撃処理。
	 * @param a
	 * @param t
	 * @param action
	 */
	private void processingAttack(Player a, Player t, Action action) {
		// An available dodge is spent unless the action ignores mirrors, and it cancels the whole
		// hit, including its extra and option effects.
		if (t.getDodge() > 0 && !action.isIgnoreMirror()) {
			t.addDodge(-1);
			Util.outputString("    --" + t.getComment() + ",見切り。残り:" + t.getDodge() + " \n", resultFileName);
		} else {
			BigInteger damage = action.execAttack(a, t, turn);
			// For MAFU the damage is still computed and passed to the effects, but never applied
			// to the target.
			if (action.getType() != Action.MAFU) {
				t.damage(damage, turn);
			}
			//追加効果。
			action.additionEffect(a, t, action, damage, turn);
			//オプション効果。
			Action rob = action.optionEffect(a, t, damage, turn);
			// A non-null result moves that action from the target's list to the attacker's.
			if (rob != null) {
				t.getActions().remove(rob);
				a.getActions().add(rob);
				// Type -1 is printed as "?" because it cannot index Action.NAME.
				Util.outputString("      --" + a.getComment() + "の" + (rob.getType() == -1 ? "?" : Action.NAME[rob.getType()]) + "を強盗。\n", resultFileName);
			}
		}
	}

	/**
	 * 最上位超同時行動処理。
	 * @param aa
	 * @param ba
	 * @param ap
	 * @param at
	 * @param bp
	 * @param bt
	 * @param turn
	 */
	protected void superSuperDualAction(Action aa, Action ba, Player ap, Player at, Player bp, Player bt, int turn) {
		// Both dodges are checked before any damage, and both damages are computed before either
		// is applied, so neither attack changes the other's outcome.
		boolean aDodgeFlag = false;
		boolean bDodgeFlag = false;
		Action aRob = null;
		Action bRob = null;

		//Aの見切り最優先
		if (at.getDodge() > 0 && !aa.isIgnoreMirror()) {
			at.addDodge(-1);
			Util.outputString("    --" + at.getComment() + ",見切り。残り:" + at.getDodge() + " \n", resultFileName);
			aDodgeFlag = true;
		}
		if (bt.getDodge() > 0 && !ba.isIgnoreMirror()) {
			bt.addDodge(-1);
			Util.outputString("    --" + bt.getComment() + ",見切り。残り:" + bt.getDodge() + " \n", resultFileName);
			bDodgeFlag = true;
		}

		if (!aDodgeFlag && !bDodgeFlag) {
			//ダメージ処理
			BigInteger aDamage = aa.execAttack(ap, at, turn);
			BigInteger bDamage = ba.execAttack(bp, bt, turn);
			if (aa.getType() != Action.MAFU) {
				at.damage(aDamage, turn);
			}
			if (ba.getType() != Action.MAFU) {
				bt.damage(bDamage, turn);
			}
			//追加効果。
			aa.additionEffect(ap, at, ba, aDamage, turn);
			// Unlike processingAttack, the extra effect here receives the opposing side's action
			// as its third argument.
			ba.additionEffect(bp, bt, aa, bDamage, turn);

			//オプション効果。
			aRob = aa.optionEffect(ap, at, aDamage, turn);
			bRob = ba.optionEffect(bp, bt, bDamage, turn);
		} else {
			// If both attacks were dodged, nothing more happens on either side.
			if (!aDodgeFlag) {
				BigInteger aDamage = aa.execAttack(ap, at, turn);
				if (aa.getType() != Action.MAFU) {
					at.damage(aDamage, turn);
				}
				//追加効果。
				aa.additionEffect(ap, at, ba, aDamage, turn);
				//オプション効果。
				aRob = aa.optionEffect(ap, at, aDamage, turn);
			} else if (!bDodgeFlag) {
				BigInteger bDamage = ba.execAttack(bp, bt, turn);
				if (ba.getType() != Action.MAFU) {
					bt.damage(bDamage, turn);
				}
				//追加効果。
				ba.additionEffect(bp, bt, aa, bDamage, turn);
				//オプション効果。
				bRob = ba.optionEffect(bp, bt, bDamage, turn);
			}
		}
		// Steals are applied only after both sides' effects; this log line names the player
		// robbed.
		if (aRob != null) {
			at.getActions().remove(aRob);
			ap.getActions().add(aRob);
			Util.outputString("      --" + at.getComment() + "の" + (aRob.getType() == -1 ? "?" : Action.NAME[aRob.getType()]) + "を強盗。\n", resultFileName);
		}
		if (bRob != null) {
			bt.getActions().remove(bRob);
			bp.getActions().add(bRob);
			Util.outputString("      --" + bt.getComment() + "の" + (bRob.getType() == -1 ? "?" : Action.NAME[bRob.getType()]) + "を強盗。\n", resultFileName);
		}
	}

	/**
	 * 反射処理1。
	 * @param a
	 * @param at
	 * @param b
	 * @param bt
	 * @param tempo
	 * @param aMirrorFlag
	 * @param bMirrorFlag
	 * @return
	 */
	protected Player[] checkReflection(Player a, Player at, Player b, Player bt, int tempo, boolean aMirrorFlag, boolean bMirrorFlag) {
		// Slots start as attacker A, A's target, attacker B, B's target; slot 4 stays null unless
		// exactly one side ends up reflected.
		Player[] result = new Player[5];
		result[0] = a;
		result[1] = at;
		result[2] = b;
		result[3] = bt;
		boolean aReflag = false;
		boolean bReflag = false;
		if (at.getReflection() > 0 && !aMirrorFlag) {
			at.addReflection(-1);
			Util.outputString("    --" + at.getComment() + "　反射発動。　反射：" + at.getReflection() + "\n", resultFileName);
			aReflag = true;
		}
		if (bt.getReflection() > 0 && !bMirrorFlag) {
			bt.addReflection(-1);
			Util.outputString("    --" + bt.getComment() + "　反射発動。　反射：" + bt.getReflection() + "\n", resultFileName);
			bReflag = true;
		}
		// When both targets reflect, attacker and target swap on each side and the check repeats
		// with tempo+1, one reflection spent per side each time; with targets at 1 reflection and
		// attackers at 0, the result is [A, A, B, B, null], so each attack returns to its caster.
		if (aReflag && bReflag) {
			//両者反射が存在し、ある限り反射しあう。
			return checkReflection(at, a, bt, b, ++tempo, aMirrorFlag, bMirrorFlag);
		} else if (aReflag ^ bReflag ) {
			//どちらかの反射のみが存在する場合
			if (tempo % 2 == 1) {
				// On an odd tempo the attackers are the swapped-in original attackers, so the
				// roles are restored before the one-sided chain is resolved.
				result[2] = bt;
				result[0] = at;
			}
			if (aReflag) {
				result[1] = checkReflection(at, a, aMirrorFlag);
				result[4] = b;
			}
			if (bReflag) {
				result[3] = checkReflection(bt, b, bMirrorFlag);
				result[4] = a;
			}
		} else {
			// After an odd number of mutual swaps, each original attacker becomes its own attack's
			// target, as in the example above.
			if (tempo % 2 == 1) {
				result[0] = result[1];
				result[2] = result[3];
			}
		}
		return result;
	}

	/**
	 * 反射処理2。
	 * @param a
	 * @param at
	 * @param mirrorFlag
	 * @return
	 */
	protected Player checkReflection(Player a, Player at, boolean mirrorFlag) {
		// The attack bounces while the current target has reflection, spending one per bounce:
		// attacker 1 and target 1 end on the target with both at 0.
		Player result = at;
		if (at.getReflection() > 0 && !mirrorFlag) {
			at.addReflection(-1);
			Util.outputString("    --" + at.getComment() + "　反射発動。　反射：" + at.getReflection() + "\n", resultFileName);
			return checkReflection(at, a, mirrorFlag);
		}
		return result;
	}

	/**
	 * 決着判定。1:プレイヤーAの勝利。2:プレイヤーBの勝利。-1:引き分け。
	 * @param a
	 * @param b
	 * @param turn
	 * @return 数字
	 */
	protected int checkJudge(Party a, Party b, int turn) {
		// Turn 0 never produces a result.
		if (turn < 1) {
			return 0;
		}

		// Leavers are removed first so the member counts below reflect them.
		a.checkLeaveParty();
		b.checkLeaveParty();

		boolean aFlag = true;
		boolean bFlag = true;
		ArrayList<Player> aParty = a.getMember();
		ArrayList<Player> bParty = b.getMember();

		if (aParty.size() != 0) {
			aFlag = false;
		}
		if (bParty.size() != 0) {
			bFlag = false;
		}

		// With members on both sides, there is no result through turn 20; after that the higher
		// summed push wins, then the higher summed HP, and a full tie gives -1.
		if (!(aFlag || bFlag)) {
			//どちらもメンバーがいる時
			if (turn <= 20) {
				return 0;
			}
			int bPush = 0;
			int aPush = 0;
			BigInteger bHp = BigInteger.ZERO;
			BigInteger aHp = BigInteger.ZERO;
			for (int i = 0; i < aParty.size(); i++) {
				aPush = aPush + aParty.get(i).getPush();
			}
			for (int i = 0; i < bParty.size(); i++) {
				bPush = bPush + bParty.get(i).getPush();
			}
			for (int i = 0; i < aParty.size(); i++) {
				aHp = aHp.add(aParty.get(i).getHp());
			}
			for (int i = 0; i < bParty.size(); i++) {
				bHp = bHp.add(bParty.get(i).getHp());
			}
			Util.outputString("  --判定：　<プッシュ>：" + aPush + "　- " + bPush + ", HP:" + aHp + " - " + bHp + "\n", resultFileName);

			if (aPush < bPush) {
				return 2;
			} else if (aPush > bPush) {
				return 1;
			} else if (aHp.compareTo(bHp) < 0) {
				return 2;
			} else if (aHp.compareTo(bHp) > 0) {
				return 1;
			} else {
				return -1;
			}
		} else if (aFlag && !bFlag) {
			//Aメンバーがいない時
			return 2;
		} else if (bFlag && !aFlag) {
			//Bメンバーがいない時
			return 1;
		}
		//どちらもメンバーがいない時

		Util.outputString("  --判定：　<プッシュ>：" + a.getTotalPush() + "　- " + b.getTotalPush() + ", HP:" + a.getTotalOverKillDamage() + " - " + b.getTotalOverKillDamage() + "\n", resultFileName);
		// With both parties empty, total push decides, then total overkill damage; higher wins
		// each step.
		if (a.getTotalPush() < b.getTotalPush()) {
			return 2;
		} else if (a.getTotalPush() > b.getTotalPush()) {
			return 1;
		} else if (a.getTotalOverKillDamage().compareTo(b.getTotalOverKillDamage()) < 0) {
			return 2;
		} else if (a.getTotalOverKillDamage().compareTo(b.getTotalOverKillDamage()) > 0) {
			return 1;
		} else {
			return -1;
		}

	}

	/**
	 * 毒判定。
	 * @param a
	 * @param b
	 */
	protected void checkPoison(Party a, Party b) {
		ArrayList<Player> aMember = a.getMember();
		ArrayList<Player> bMember = b.getMember();

		boolean flag = false;
		// The first scans only find whether anyone has poison or deadly, so the header is logged
		// only when damage will follow.
		for (int i = 0; i < aMember.size() && !flag; i++) {
			if (aMember.get(i).getPoison() > 0 || aMember.get(i).getDeadly() > 0) {
				flag = true;
			}
		}
		for (int i = 0; i < bMember.size() && !flag; i++) {
			if (bMember.get(i).getPoison() > 0 || bMember.get(i).getDeadly() > 0) {
				flag = true;
			}
		}
		if (flag) {
			Util.outputString("  --毒判定。\n", resultFileName);
			for (int i = 0; i < aMember.size(); i++) {
				if (aMember.get(i).getDeadly() > 0) {
					// Deadly is added to poison before damage, so poison grows: deadly 2 from
					// poison 0 deals 2 now and 4 next turn.
					aMember.get(i).addPoison(aMember.get(i).getDeadly());
				}
				if (aMember.get(i).getPoison() > 0) {
					aMember.get(i).damage(BigInteger.valueOf(aMember.get(i).getPoison()), turn);
				}
			}
			for (int i = 0; i < bMember.size(); i++) {
				if (bMember.get(i).getDeadly() > 0) {
					bMember.get(i).addPoison(bMember.get(i).getDeadly());
				}
				if (bMember.get(i).getPoison() > 0) {
					bMember.get(i).damage(BigInteger.valueOf(bMember.get(i).getPoison()), turn);
				}
			}
		}
	}

	/**
	 * チームメンバーからのアクション処理。
	 * @param a
	 * @param b
	 * @return 終了の場合はtrue
	 */
	private boolean entitleAct(Party a, Party b) {
		ArrayList<Player> aMember = a.getMember();
		ArrayList<Player> bMember = b.getMember();

		//APが残っているメンバーの中で最大のクイックを取得する。
		//同一になった場合は素早さにより決定する。

		int maxQuick = Integer.MIN_VALUE;
		BigInteger maxSpd = BigInteger.ZERO;

		boolean endFlag = true;

		// The turn ends only when no member of either party has AP above zero.
		for (int i = 0; i < aMember.size(); i++) {
			if (aMember.get(i).getAp().compareTo(BigInteger.ZERO) > 0) {
				endFlag = false;
			}
		}
		for (int i = 0; i < bMember.size(); i++) {
			if (bMember.get(i).getAp().compareTo(BigInteger.ZERO) > 0) {
				endFlag = false;
			}
		}
		if (endFlag) {
			//ここに来るまでに全員が使い切っていた場合
			return true;
		}
		// Among members with AP, the highest quick-minus-slow wins and ties keep the higher speed:
		// values 3/spd 10 and 3/spd 12 give maxQuick 3, maxSpd 12.
		for (int i = 0; i < aMember.size(); i++) {
			Player p = aMember.get(i);
			if (p.getAp().compareTo(BigInteger.ZERO) > 0) {
				if (p.getQuick() - p.getSlow() > maxQuick) {
					maxQuick = p.getQuick() - p.getSlow();
					maxSpd = p.getSpd();
				} else if (p.getQuick() - p.getSlow() == maxQuick) {
					if (maxSpd.compareTo(p.getSpd()) < 0) {
						maxSpd = p.getSpd();
					}
				}
			}
		}
		for (int i = 0; i < bMember.size(); i++) {
			Player p = bMember.get(i);
			if (p.getAp().compareTo(BigInteger.ZERO) > 0) {
				if (p.getQuick() - p.getSlow() > maxQuick) {
					maxQuick = p.getQuick() - p.getSlow();
					maxSpd = p.getSpd();
				} else if (p.getQuick() - p.getSlow() == maxQuick) {
					if (maxSpd.compareTo(p.getSpd()) < 0) {
						maxSpd = p.getSpd();
					}
				}
			}
		}
		Util.outputString("\n", resultFileName);
		boolean flag = false;
		//行動プレイヤーをセット。
		for (int i = 0; i < aMember.size(); i++) {
			// The non-short-circuit |= makes every member evaluate setUseAction, and flag becomes
			// true if any call returns true.
			flag |= aMember.get(i).setUseAction(maxSpd, maxQuick, turn, a, b);
		}
		for (int i = 0; i < bMember.size(); i++) {
			flag |= bMember.get(i).setUseAction(maxSpd, maxQuick, turn, b, a);
		}
		// If no call returned true, members matching the top values lose their AP, so the next
		// round picks others and the loop in battle can end.
		if (!flag) {
			//ここで何も行動に変化がない場合は停止。
			for (int i = 0; i < aMember.size(); i++) {
				Player p = aMember.get(i);
				if (p.getSpd().compareTo(maxSpd) == 0 && p.getQuick() - p.getSlow() == maxQuick) {
					//APを0にセット。
					p.setAp(BigInteger.ZERO);
				}
			}
			for (int i = 0; i < bMember.size(); i++) {
				Player p = bMember.get(i);
				if (p.getSpd().compareTo(maxSpd) == 0 && p.getQuick() - p.getSlow() == maxQuick) {
					//APを0にセット。
					p.setAp(BigInteger.ZERO);
				}
			}
			Util.outputString("  --使える剣がない。\n", resultFileName);
			return false;
		}
		return false;
	}

	/**
	 * 結果出力。
	 * @throws Exception
	 */
	protected void outputResult() throws Exception {
		//継承先でオーバーライド
	}
}
