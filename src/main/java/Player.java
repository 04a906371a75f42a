/*
 * Models one combat unit built from a slash-separated entry of HP, attack, defence, speed, an
 * optional action string and an optional comment. The constructor checks the field count, and init
 * then fills the base ints and the BigInteger battle stats and parses the actions through
 * createActions. During a battle, setUseAction spends one AP and either takes a stun or picks an
 * action through searchNextAction, then fills its targets through searchTargetList. damage and
 * healLife change HP and may call checkLife, which applies soul before life. Every change is
 * logged to result.txt through printStatus.
 */
import java.math.BigInteger;
import java.util.ArrayList;

public class Player {
	/**
	 * Set from the constructor's num argument; printStatus prints it and getComment falls back to
	 * it when comment is null.
	 */
	private int num;
	/**
	 * The base* fields keep the entry's values as parsed, so getEntryString can rebuild the entry
	 * while the BigInteger stats change in battle.
	 */
	private int baseHp;
	private int baseAtk;
	private int baseDef;
	private int baseSpd;

	private BigInteger hp;
	private BigInteger maxHp;
	private BigInteger atk;
	private BigInteger def;
	private BigInteger spd;
	private BigInteger mp;
	/**
	 * Starts equal to spd, and setUseAction takes one from it per turn, including stunned turns.
	 */
	private BigInteger ap;
	private ArrayList<Action> actions;
	private int poison;
	private int stan;
	private int guard;
	private int reflection;
	private int life;
	private int soul;
	private int shield;
	private int barrier;
	private boolean appeal;
	private boolean heavens;
	private int sleep;
	private int miscarriage;
	private int deadly;
	private int dodge;
	private int cushion;
	private int drive;
	private int flip;
	private int push;
	private int quick;
	private int slow;

	/**
	 * Null only for a malformed entry; a 4- or 5-field entry sets it to the empty string, so
	 * getComment then returns "" rather than the fallback.
	 */
	private String comment = null;
	private String actionStr = null;

	private int appearTurn;

	private String masterStr;

	/**
	 * Reset to false on every setUseAction call and set true only when an action is actually
	 * chosen, so a stunned or idle turn leaves it false.
	 */
	private boolean dualActionFlag;
	private Action useAction;


	public Player(int num, String unitData) {

		final String[] value = unitData.split("/");
		// A count outside 4..6 logs the entry and falls back to the zero unit; none of the
		// branches below match such a count, so init runs exactly once. Non-numeric stat fields
		// still throw NumberFormatException from parseInt.
		if (value.length<4 || value.length>6) {
			Util.outputString("規格外のユニットデータ:" + unitData + "\n", "errorLog.txt");
			// 読めなかったエントリーは 0/0/0/0、剣なしとする
			init(num, 0, 0, 0, 0, "", null);
		}
		if (value.length==4) {
			init(num, Integer.parseInt(value[0]), Integer.parseInt(value[1]), Integer.parseInt(value[2]), Integer.parseInt(value[3]), "", "");
		} else if (value.length==5) {
			init(num, Integer.parseInt(value[0]), Integer.parseInt(value[1]), Integer.parseInt(value[2]), Integer.parseInt(value[3]), value[4], "");
		} else if (value.length==6) {
			init(num, Integer.parseInt(value[0]), Integer.parseInt(value[1]), Integer.parseInt(value[2]), Integer.parseInt(value[3]), value[4], value[5]);
		}
	}


	/**
	 * Only guard, reflection and life are reset here; the other status counters keep their Java
	 * default of zero from construction.
	 */
	private void init(final int num, final int hp, final int atk, final int def, final int spd, final String actionStr, final String comment) {
    	this.num = num;

    	baseHp = hp;
    	baseAtk = atk;
    	baseDef = def;
    	baseSpd = spd;

    	// BigInteger is immutable, so hp and maxHp can share one instance and later subtraction
    	// rebinds hp without touching maxHp.
    	this.hp = maxHp = new BigInteger(hp + "");
    	this.atk = new BigInteger(atk + "");
    	this.def = new BigInteger(def + "");
    	this.spd = ap = new BigInteger(spd + "");
    	mp = BigInteger.ZERO;

    	guard = 0;
    	reflection = 0;
    	life = 0;

    	this.actionStr = actionStr;
    	this.comment = comment;
    	appearTurn = -1;

    	actions = createActions(actionStr);
		// Snapshot taken after parsing; for the malformed fallback it reads "0/0/0/0//null"
		// because comment is null.
		masterStr = getEntryString();
	}

    // Parses the action string into a list of actions
    private ArrayList<Action> createActions(String actionStr) {
    	// An empty string also gives an empty list, because the loop below never runs.
    	if (actionStr == null) return new ArrayList<Action>();
    	ArrayList<Action> entryActions = new ArrayList<Action>();

    	for (int i = 0; i < actionStr.length(); i++) {
    		String str = actionStr.substring(i, i+1);
    		int boot = 1;
    		// A number right after the action character is a boot turn and is appended to its
    		// name. For example, in the action text ending "遅19滅", reading at "遅" gives 19. The
    		// index moves one position plus floor(log10(19)) = 1, so it lands on the '9'. The loop
    		// increment then moves it to "滅".
    		if ((boot = Util.getNextNum(actionStr, i)) != Integer.MAX_VALUE) {
    			i++;
    			// log10 is skipped for zero, so a boot of 0 consumes exactly one digit.
    			if (boot != 0) {
    				i += (int) Math.log10(boot);
				}
    			str = str + boot;
    		}
    		// A '*' then a count repeats the action. With "衝*3", i moves to the '*' and reads 3,
    		// then advances floor(log10(3)) + 1 = 1 to land on the '3'. Three separate Action
    		// objects are added.
    		if (i + 1 < actionStr.length() && actionStr.charAt(i + 1) == '*') {
    			final int n = Util.getNextNum(actionStr, ++i);
    			i += (int) Math.log10(n) + 1;
    			for (int j=0; j< n; j++) {
    				Action a = new Action(str);
    				entryActions.add(a);
    			}
    		} else {
    			Action a = new Action(str);
    			entryActions.add(a);
    			// Unrecognised actions (type -1) are still stored, and searchNextAction skips
    			// them, but they are flagged on the console only in the single-copy branch.
    			if (a.getType() == -1) System.out.print("!");
    		}
    	}

    	return entryActions;
    }

	public String getEntryString() {
		// Same field order as the constructor's input, so the result can be parsed again.
		return baseHp + "/" + baseAtk + "/" + baseDef + "/" + baseSpd + "/" + actionStr + "/" + comment;
	}

	public void printStatus(boolean numFlag, boolean commentFlag) {
		if (numFlag) {
			// Pads one-digit numbers so that unit numbers of up to two digits line up.
			if (num < 10) Util.outputString(" ", "result.txt");
			Util.outputString("  " + num + ": ", "result.txt");
		}
		Util.outputString(hp + "/" + atk + "/" + def + "/" + spd + "/", "result.txt");
    	// Wraps each run of consecutive used actions in brackets. Used A, used B and unused C
    	// print as "[AB]C".
    	boolean usedFlag = false;
    	for (int i = 0; i < getActions().size(); i++) {
    		final Action a = getActions().get(i);
    		if (!a.isUsed() && usedFlag) {
    			usedFlag = false;
    			Util.outputString("]", "result.txt");
    		}
    		if (a.isUsed() && !usedFlag) {
    			usedFlag = true;
    			Util.outputString("[", "result.txt");
    		}
    		Util.outputString(a.getStates(), "result.txt");
    		// Closes a bracket run that reaches the end of the list, since no later unused action
    		// would close it.
    		if (a.isUsed() && i == actions.size()-1) {
    			Util.outputString("]", "result.txt");
    		}
    	}

    	if (commentFlag) {
            if (comment != null) {
            	Util.outputString("/" + comment, "result.txt");
            } else {
            	Util.outputString("/" + num, "result.txt");
            }
    	}


        // The "/<" ... ">" status block appears only when at least one counter, flag or nonzero MP
        // is present. This condition is repeated verbatim at the end of the block, so a new status
        // must be added to both.
        if (mp.compareTo(BigInteger.ZERO) != 0 ||
        		stan >0||
        		sleep >0||
        		deadly >0||
        		poison >0||
        		miscarriage >0||
        		reflection >0||
        		dodge >0||
        		barrier >0||
        		cushion >0||
        		flip >0||
        		shield >0||
        		guard >0||
        		soul >0||
        		life >0||
        		push >0||
        		heavens ||
        		quick >0||
        		slow >0||
        		drive >0||
        		appeal) Util.outputString("/<", "result.txt");
        if (mp.compareTo(BigInteger.ZERO) != 0) Util.outputString("MP" + mp + ",", "result.txt");
        // A counter of 1 prints only its mark; a larger count adds "*n," (stan 3 prints "衝*3,").
        if (stan >0) Util.outputString("衝", "result.txt");
        if (stan >1) Util.outputString("*" + stan + ",", "result.txt");
        if (sleep >0) Util.outputString("眠", "result.txt");
        if (sleep >1) Util.outputString("*" + sleep + ",", "result.txt");
        if (deadly >0) Util.outputString("猛", "result.txt");
        if (deadly >1) Util.outputString("*" + deadly + ",","result.txt");
        if (poison >0) Util.outputString("毒","result.txt");
        if (poison >1) Util.outputString("*" + poison + ",","result.txt");
        if (miscarriage >0) Util.outputString("流","result.txt");
        if (miscarriage >1) Util.outputString("*" + miscarriage + ",","result.txt");

        if (reflection >0) Util.outputString("反","result.txt");
        if (reflection >1) Util.outputString("*" + reflection + ",","result.txt");
        if (dodge >0) Util.outputString("避","result.txt");
    	if (dodge >1) Util.outputString("*" + dodge + ",","result.txt");
        if (barrier >0) Util.outputString("壁","result.txt");
    	if (barrier >1) Util.outputString("*" + barrier + ",","result.txt");
        if (cushion >0) Util.outputString("膜","result.txt");
    	if (cushion >1) Util.outputString("*" + cushion + ",","result.txt");
        if (flip >0) Util.outputString("弾","result.txt");
    	if (flip >1) Util.outputString("*" + flip + ",","result.txt");
        if (shield >0) Util.outputString("楯","result.txt");
    	if (shield >1) Util.outputString("*" + shield + ",","result.txt");
        if (guard >0) Util.outputString("盾","result.txt");
    	if (guard >1) Util.outputString("*" + guard + ",","result.txt");
        if (soul >0) Util.outputString("魂","result.txt");
    	if (soul >1) Util.outputString("*" + soul + ",","result.txt");
        if (life >0) Util.outputString("命","result.txt");
    	if (life >1) Util.outputString("*" + life + ",","result.txt");
        if (push >0) Util.outputString("押","result.txt");
    	if (push >1) Util.outputString("*" + push + ",","result.txt");
        if (heavens) Util.outputString("天","result.txt");
        if (quick >0) Util.outputString("急","result.txt");
    	if (quick >1) Util.outputString("*" + quick + ",","result.txt");
        if (slow >0) Util.outputString("緩","result.txt");
    	if (slow >1) Util.outputString("*" + slow + ",","result.txt");
        if (drive >0) Util.outputString("駆","result.txt");
    	if (drive >1) Util.outputString("*" + drive + ",","result.txt");
        if (appeal) Util.outputString("挑","result.txt");
        if (mp.compareTo(BigInteger.ZERO) != 0 ||
        		stan >0||
        		sleep >0||
        		deadly >0||
        		poison >0||
        		miscarriage >0||
        		reflection >0||
        		dodge >0||
        		barrier >0||
        		cushion >0||
        		flip >0||
        		shield >0||
        		guard >0||
        		soul >0||
        		life >0||
        		push >0||
        		heavens ||
        		quick >0||
        		slow >0||
        		drive >0||
        		appeal) Util.outputString(">", "result.txt");


		Util.outputString("\n", "result.txt");
	}


    /**
     * Returns the index of the first action in list order that is recognised, unused, affordable
     * with current MP and whose boot turn has arrived, or -1 when none qualifies.
     */
    public int searchNextAction(final int turn) {
		for (int select = 0; select < actions.size(); select++) {
			final Action a = actions.get(select);
			if (a.getType() != -1 && !a.isUsed() &&
					BigInteger.valueOf(a.getMp()).compareTo(mp) <= 0 &&
					a.getBoot() <= turn) {
				return select;
			}
		}
		return -1;
    }

    public void damage(final BigInteger amount, final int turn) {
		// Zero or negative damage returns before any output, so it is neither logged nor able to
		// heal.
		if (amount.compareTo(BigInteger.ZERO) <=0) return;
		Util.outputString("      --" + amount + "点のダメージ！  ", "result.txt");
		hp = hp.subtract(amount);
		printStatus(false, true);

		// Revival is only checked when turn is positive, so damage at turn 0 can leave HP at or
		// below zero.
		if (turn > 0) {
			checkLife();
		}
	}

	public void checkLife() {
		// Soul is tried before life, so a unit holding both spends a soul first, and life triggers
		// only if HP is still non-positive afterwards.
		if (getHp().compareTo(BigInteger.ZERO) <= 0 && getSoul() > 0) {
			setHp(getMaxHp());
			Util.outputString("    --" + getComment() + " ソウル発動。　", "result.txt");
			addSoul(-1);
			// With a max HP of zero the restore leaves HP at zero; zeroing soul then stops further
			// souls being spent to no effect, and life can still act below.
			if (getHp().compareTo(BigInteger.ZERO) == 0) setSoul(0);
			printStatus(false, false);
		}
		if (getHp().compareTo(BigInteger.ZERO) <= 0 && getLife() > 0) {
			setHp(BigInteger.ONE);
			Util.outputString("    --" + getComment() + " ライフ発動。　", "result.txt");
			addLife(-1);
			printStatus(false, false);
		}
	}

	public void healLife(final int turn) {
		Util.outputString("    --" + getComment() + "のHPは全回復した。", "result.txt");
		hp = this.maxHp;
		printStatus(false, false);

		// Turn 0 skips checkLife, the same way damage skips it for turns that are not positive.
		if (turn != 0) {
			checkLife();
		}
	}

	/**
	 * Acts only while AP remains and when spd equals maxSpd and quick minus slow equals maxQuick.
	 * It returns true when a stun is used up or an action is chosen, and false otherwise.
	 */
	public boolean setUseAction(final BigInteger maxSpd, final int maxQuick, final int turn, final Party myParty, final Party enemyParty) {
	    dualActionFlag = false;
	    useAction = null;

		if (ap.compareTo(BigInteger.ZERO) <=0 || spd.compareTo(maxSpd) != 0 || (quick - slow) != maxQuick) {
			return false;
		}

		Util.outputString("  --" + comment + ", 残りAP:" + ap , "result.txt");
		// AP is spent before the stun check, so a stunned turn still costs one AP, and so does a
		// turn where no action qualifies.
		ap = ap.subtract(BigInteger.ONE);
		if (stan > 0) {
			Util.outputString("(スタン！)\n", "result.txt");
			stan--;
			return true;
		} else {
			Util.outputString("\n", "result.txt");
			int select = -1;
			if ((select = searchNextAction(turn)) != -1) {
				final Action action = actions.get(select);
				action.setUsed(true);
				// An MP cost of Integer.MIN_VALUE is treated as no cost, so nothing is subtracted.
				if (action.getMp()!=Integer.MIN_VALUE) mp = mp.subtract(BigInteger.valueOf(action.getMp()));
			    dualActionFlag = true;
			    useAction = action;
			    action.setTargetAction(null);
			    // ADD and CTR actions take the next action in the list as their target. This
			    // happens before a limited action is removed, while select + 1 still points at the
			    // following action.
			    if (actions.size() > select+1 && (action.getGenre() == Action.ADD || action.getGenre() == Action.CTR)) {
			    	action.setTargetAction(actions.get(select + 1));
			    }

			    // Limited actions leave the list after use, which shifts later indices down by
			    // one.
			    if (action.isLimited()) {
					actions.remove(action);
			    }

				// Only ATK and SPT genres get target players; any other genre keeps whatever
				// targets the action already held.
				if (action.getGenre() == Action.ATK) {
				    action.setTargetPlayers(searchTargetList(enemyParty.getMember(), true, action.isWhole()));
				} else if (action.getGenre() == Action.SPT) {
					if (action.isWhole()) {
					    action.setTargetPlayers(searchTargetList(myParty.getMember(), false, action.isWhole()));
					} else {
						ArrayList<Player> players = new ArrayList<Player>(1);
						players.add(this);
						action.setTargetPlayers(players);
					}
				}

                return true;
			}
		}
		return false;
    }

    /**
     * A whole action gets every party member. Otherwise it picks index 0, or, when attacking, the
     * first member with appeal set. An empty party yields an empty list.
     */
    private ArrayList<Player> searchTargetList(final ArrayList<Player> party, final boolean atkFlag, final boolean wholeFlag) {

	    ArrayList<Player> targets = new ArrayList<Player>();

	    if (wholeFlag) {
	    	for (int i=0; i < party.size(); i++) {
	    		targets.add(party.get(i));
	    	}
	    	return targets;
	    }

	    int target = 0;
		if (atkFlag) {
			for (int i=0; i < party.size(); i++) {
				if (party.get(i).isAppeal()) {
					target = i;
					break;
				}
			}
		}
		if (party.size() > target) {
			targets.add(party.get(target));
		}
		return targets;

    }

    public int getNum() {
        return num;
    }
	/**
	 * printStatus does not use this fallback; with a null comment it prints only the number.
	 */
	public String getComment() {
		if (comment != null) {
			return comment;
		}
		return "player:" + num;
	}
	public void setComment(final String comment) {
		this.comment = comment;
	}
	public BigInteger getMaxHp() {
		return maxHp;
	}
	public void setMaxHp(final BigInteger maxHp) {
		this.maxHp = maxHp;
	}
	public int getBaseHp() {
		return baseHp;
	}
	public void setBaseHp(int baseHp) {
		this.baseHp = baseHp;
	}
	public int getBaseAtk() {
		return baseAtk;
	}
	public int getBaseDef() {
		return baseDef;
	}
	public int getBaseSpd() {
		return baseSpd;
	}
	public BigInteger getMp() {
		return mp;
	}
	public void setMp(final BigInteger mp) {
		this.mp = mp;
	}
	public void addMp(final BigInteger mp) {
		this.mp = this.mp.add(mp);
	}
	public BigInteger getHp() {
		return hp;
	}
	public void setHp(final BigInteger hp) {
		this.hp = hp;
	}
	public BigInteger getAtk() {
		return atk;
	}
	public void setAtk(final BigInteger atk) {
		this.atk = atk;
	}
	/**
	 * Clamps at zero so debuffs cannot push attack negative; addDef does the same, but addSpd has
	 * no such clamp.
	 */
	public void addAtk(final BigInteger atk) {
		this.atk = this.atk.add(atk);
		if (this.atk.compareTo( BigInteger.ZERO) < 0) {
		    this.atk = BigInteger.ZERO;
		}
	}
	public BigInteger getDef() {
		return def;
	}
	public void setDef(BigInteger def) {
		this.def = def;
	}
	public void addDef(final BigInteger def) {
		this.def = this.def.add(def);
		if (this.def.compareTo(BigInteger.ZERO) < 0) {
			this.def = BigInteger.ZERO;
		}
	}
	public BigInteger getSpd() {
		return spd;
	}
	public void setSpd(final BigInteger spd) {
		this.spd = spd;
	}
	public void addSpd(final BigInteger spd) {
		this.spd = this.spd.add(spd);
	}
	public int getPoison() {
		return poison;
	}
	public void setPoison(final int set) {
		this.poison = set;
	}
	public void addPoison(final int add) {
		this.poison += add;
	}
	public int getStan() {
		return stan;
	}
	public void setStan(final int set) {
		this.stan = set;
	}
	public void addStan(final int add) {
		this.stan += add;
	}

	public int getGuard() {
		return guard;
	}

	public void addGuard(final int add) {
		this.guard += add;
	}

	public int getReflection() {
		return reflection;
	}

	public void setReflection(final int reflection) {
		this.reflection = reflection;
	}

	public void addReflection(final int add) {
		this.reflection += add;
	}

	public int getLife() {
		return life;
	}

	public void addLife(final int add) {
		this.life += add;
	}


	public int getSoul() {
		return soul;
	}

	public void setSoul(int soul) {
		this.soul = soul;
	}

	public void addSoul(final int add) {
		this.soul += add;
	}


	public boolean isAppeal() {
		return appeal;
	}

	public void setAppeal(boolean appeal) {
		this.appeal = appeal;
	}


	public ArrayList<Action> getActions() {
		return actions;
	}

	public void setActions(final ArrayList<Action> actions) {
		this.actions = actions;
	}

	public String getActionStr() {
		return actionStr;
	}

	public void setActionStr(final String actionStr) {
		this.actionStr = actionStr;
	}

	public int getAppearTurn() {
		return appearTurn;
	}

	public void setAppearTurn(final int appearTurn) {
		this.appearTurn = appearTurn;
	}

	public String getMasterStr() {
		return masterStr;
	}


	public void setMasterStr(final String masterStr) {
		this.masterStr = masterStr;
	}


	public BigInteger getAp() {
		return ap;
	}


	public void setAp(final BigInteger ap) {
		this.ap = ap;
	}


	public int getShield() {
		return shield;
	}


	public void setShield(final int shield) {
		this.shield = shield;
	}

	public void addShield(final int add) {
		this.shield += add;
	}

	public int getBarrier() {
		return barrier;
	}


	public void setBarrier(final int barrier) {
		this.barrier = barrier;
	}

	public void addBarrier(final int add) {
		this.barrier += add;
	}


	public boolean isHeavens() {
		return heavens;
	}


	public void setHeavens(final boolean heavens) {
		this.heavens = heavens;
	}


	public int getSleep() {
		return sleep;
	}


	public void setSleep(final int sleep) {
		this.sleep = sleep;
	}
	public void addSleep(final int sleep) {
		this.sleep += sleep;
	}


	public int getMiscarriage() {
		return miscarriage;
	}


	public void setMiscarriage(final int miscarriage) {
		this.miscarriage = miscarriage;
	}
	public void addMiscarriage(final int miscarriage) {
		this.miscarriage += miscarriage;
	}


	public int getDeadly() {
		return deadly;
	}


	public void setDeadly(final int deadly) {
		this.deadly = deadly;
	}
	public void addDeadly(final int deadly) {
		this.deadly += deadly;
	}


	public int getDodge() {
		return dodge;
	}


	public void setDodge(final int dodge) {
		this.dodge = dodge;
	}
	public void addDodge(final int dodge) {
		this.dodge += dodge;
	}


	public int getCushion() {
		return cushion;
	}


	public void setCushion(final int cushion) {
		this.cushion = cushion;
	}
	public void addCushion(final int cushion) {
		this.cushion += cushion;
	}


	public int getDrive() {
		return drive;
	}


	public void setDrive(final int drive) {
		this.drive = drive;
	}
	public void addDrive(final int drive) {
		this.drive += drive;
	}


	public int getFlip() {
		return flip;
	}


	public void setFlip(final int flip) {
		this.flip = flip;
	}
	public void addFlip(final int flip) {
		this.flip += flip;
	}


	public int getPush() {
		return push;
	}


	public void setPush(final int push) {
		this.push = push;
	}
	public void addPush(final int push) {
		this.push += push;
	}


	public int getQuick() {
		return quick;
	}


	public void setQuick(final int quick) {
		this.quick = quick;
	}
	public void addQuick(final int quick) {
		this.quick += quick;
	}


	public int getSlow() {
		return slow;
	}


	public void setSlow(final int slow) {
		this.slow = slow;
	}
	public void addSlow(final int slow) {
		this.slow += slow;
	}


	public boolean isDualActionFlag() {
		return dualActionFlag;
	}


	public void setDualActionFlag(final boolean dualActionFlag) {
		this.dualActionFlag = dualActionFlag;
	}


	public Action getUseAction() {
		return useAction;
	}


	public void setUseAction(Action useAction) {
		this.useAction = useAction;
	}



	/**
	 * Each entry uses the six-field form parsed by the constructor: stats, actions, then comment.
	 * An empty action field, as in the first entry, yields an empty action list.
	 */
	public static final String[] publicStrage = {
			 "5/0/0/0//バブリア",
			 "5/0/0/1/精詠/ウィプス",
			 "15/0/0/1/黙胎/マトリョックス",
			 "5/0/0/3/速護護衝衝死/デスエリーナ",
			 "15/0/4/1/斬死/みなみ　はるき",
			 "5/0/0/4/速衝熱衝熱/紫電",
			 "5/3/0/3/死死死/全く何も考えてオランダ",
			 "5/3/0/2/高高毒毒/しゃるる",
			 "40/0/0/1/死/るーしえ君",
			 "15/0/1/2/速熱衝絶/徘徊するライカ",
			 "5/5/0/2/高高/コウ",
			 "10/0/0/3/速熱熱熱重/北野正人",
			 "15/0/0/3/速護熱熱重/ゾアラ",
			 "10/0/0/4/詠爆詠爆/撃鉄",
			 "55/0/3/6/黙黙抑滅遅19滅/撃鉄Act.6",
			 "10/5/3/2/斬斬/メテオラ",
			 "10/0/0/2/黙黙残死詠膜/司闇",
			 "30/0/6/4/熱斬熱斬/ドラゴン",
	};
}
