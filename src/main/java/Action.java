/*
 * Models one sword card: a string made of an abbreviation character, an optional number and
 * S/P/W/L option letters is parsed into a type, genre, boot cost, MP cost and status flags, and
 * getStates writes the same format back, so KYOUMEI, ZOUSHOKU and FUKUSEI can copy a sword by
 * re-parsing it. Effect methods are grouped by genre. execAttack computes raw damage and applies
 * one of the defender's defences, after which additionEffect and optionEffect add status, stat
 * resets, healing or theft. execSupport, execControl, execAdd and execBuildAndEnv cover the other
 * genres, and secondEffect reacts to the sword played next. Effects change Player and Party
 * objects in place and are logged through Util.outputString.
 */
import java.math.BigInteger;
import java.util.ArrayList;

public class Action {
	// 剣の種類
	public static final int ZANGEKI = 0;	// 斬撃
	public static final int KOUSOKU = 1;	// 高速
	public static final int JUGEKI = 2;		// 重撃
	public static final int SHOUGEKI = 3;	// 衝撃
	public static final int KODOKU = 4;		// 蟲毒
	public static final int ZETTAI = 5;		// 絶対
	public static final int MAHOU = 6;		// 魔法
	public static final int DEATH = 7;		// デス
	public static final int KANETU = 8;		// 加熱
	public static final int KAGO = 9;		// 加護
	public static final int KASOKU = 10;	// 加速
	public static final int TATE = 11;		// 盾
	public static final int KAGAMI = 12;	// 鏡
	public static final int INOTI = 13;		// 命
	public static final int KAIFUKU = 14;	// 回復
	public static final int NULL = 15;		// ヌル
	public static final int SAKIHI = 16;	// 咲火
	public static final int SAKUGEKI = 17;	// 炸撃
	public static final int BAKUEN = 18;	// 爆炎
	public static final int SAIYAKU = 19;	// 災厄
	public static final int DONEN = 20;		// 貪炎
	public static final int MESSOU = 21;	// 滅奏
	public static final int MAKUHIKI = 22;	// 幕引
	public static final int RENGEKI = 23;	// 連撃
	public static final int HAJOU = 24;		// 波状
	public static final int BUTOU = 25;		// 舞踏
	public static final int ZENTAI = 26;	// 全体
	public static final int KYUKETU = 27;	// 吸血
	public static final int MOUDOKU = 28;	// 猛毒
	public static final int DATAI = 29;		// 堕胎
	public static final int MAFU = 30;		// 魔封
	public static final int ANKOKU = 31;	// 闇黒
	public static final int HAKAI = 32;		// 破壊
	public static final int GOUTOU = 33;	// 強盗
	public static final int KENGEKI = 34;	// 剣戟
	public static final int KAKURAN = 35;	// 撹乱
	public static final int KAJU = 36;		// 過重
	public static final int KAKUJITU = 37;	// 確実
	public static final int ONSOKU = 38;	// 音速
	public static final int LIGHT = 39;		// 光速
	public static final int GEKIDO = 40;	// 激怒
	public static final int REIKYAKU = 41;	// 冷却
	public static final int HAKURAKU = 42;	// 剥落
	public static final int GENSOKU = 43;	// 減速
	public static final int YUGEKI = 44;	// 優撃
	public static final int ENJOU = 45;		// 炎上
	public static final int KEIKAI = 46;	// 警戒
	public static final int KAIHI = 47;		// 回避
	public static final int SHIELD = 48;	// 楯
	public static final int YOUMAKU = 49;	// 羊膜
	public static final int SHOUHEKI = 50;	// 障壁
	public static final int TAMASII = 51;	// 魂
	public static final int OSHIWAKE = 52;	// 押分
	public static final int KUDOU = 53;		// 駆動
	public static final int ZENDOU = 54;	// 蠕動
	public static final int YUIN = 55;		// 誘引
	public static final int SENKOU = 56;	// 先行
	public static final int KOUZOKU = 57;	// 後続
	public static final int SOTU = 58;		// 疎通
	public static final int KAIYU = 59;		// 快癒
	public static final int EISHOU = 60;	// 詠唱
	public static final int MOKUTOU = 61;	// 黙祷
	public static final int GISHIKI = 62;	// 儀式
	public static final int GARYU = 63;		// 臥竜
	public static final int RYUKA = 64;		// 竜化
	public static final int KYOKOU = 65;	// 虚構
	public static final int ZOUSHOKU = 66;	// 増殖
	public static final int FUKUSEI = 67;	// 複製
	public static final int SAIRAI = 68;	// 再来
	public static final int KYOUMEI = 69;	// 共鳴
	public static final int TANREN = 70;	// 鍛錬
	public static final int GENTEI = 71;	// 限定
	public static final int YOKUSEI = 72;	// 抑制
	public static final int TIEN = 73;		// 遅延
	public static final int SYUSHOU = 74;	// 収鞘
	public static final int DOURAI = 75;	// 導来
	public static final int SHINDOU = 76;	// 振動
	public static final int DOKUYAKU = 77;	// 毒薬
	public static final int KAKUSAN = 78;	// 拡散
	public static final int ZANKYOU = 79;	// 残響
	public static final int HANKYOU = 80;	// 反響
	public static final int BOUBLE = 81;	// 泡溢
	public static final int WIPS = 82;		// 精霊
	public static final int MATRYO = 83;	// 胎胎
	public static final int DEATHERI = 84;	// 鋸髪
	public static final int AIZAWA = 85;	// 相沢
	public static final int SHIDEN = 86;	// 紫電
	public static final int ORANDA = 87;	// 尾蘭
	public static final int SHARURU = 88;	// 従僕
	public static final int RUSIE = 89;		// 弩脚
	public static final int RAIKA = 90;		// 狗咬
	public static final int KOU = 91;		// ｺｳ速
	public static final int YOSHIHIRO = 92;	// 吉宏
	public static final int ZOARA = 93;		// 聖重
	public static final int GEKITETU = 94;	// 撃鉄
	public static final int ACT6 = 95;		// 鶏皇
	public static final int METEORA = 96;	// 怪骨
	public static final int SIAN = 97;		// 歪姫
	public static final int DRAGON = 98;	// 招龍
	public static final int SEISOU = 99;	// 星霜

	// 分類
	public static final int SPT = 0;		// サポート
	public static final int CTR = 1;		// コントロール
	public static final int ADD = 2;		// 加勢
	public static final int ATK = 3;		// アタック
	public static final int BLD = 4;		// 構築
	public static final int ENV = 5;		// 環境

	/**
	 * NAME and ABBR are indexed by the type constants; each holds one trailing entry after SEISOU,
	 * at index 100, that no type constant names.
	 */
	public static final String[] NAME = {"斬撃剣","高速剣","重撃剣","衝撃剣","蟲毒剣","絶対剣","魔法剣","デス剣","加熱剣","加護剣","加速剣","盾の剣","鏡の剣","命の剣","回復剣","ヌル剣","咲火剣","炸撃剣","爆炎剣","災厄剣","貪炎剣","滅奏剣",
										"幕引剣","連撃剣","波状剣","舞踏剣","全体剣","吸血剣","猛毒剣","堕胎剣","魔封剣","闇黒剣","破壊剣","強盗剣","剣戟剣","撹乱剣","過重剣","確実剣","音速剣","光速剣","激怒剣","冷却剣","剥落剣",
										"減速剣","優撃剣","炎上剣","警戒剣","回避剣","楯の剣","羊膜剣","障壁剣","魂の剣","押分剣","駆動剣","蠕動剣","誘引剣","先行剣","後続剣","疎通剣","快癒剣","詠唱剣","黙祷剣","儀式剣","臥竜剣",
										"竜化剣","虚構剣","増殖剣","複製剣","再来剣","共鳴剣","鍛錬剣","限定剣","抑制剣","遅延剣","収鞘剣","導来剣","振動剣","毒薬剣","拡散剣","残響剣","反響剣","泡溢剣","精霊剣","胎胎剣","鋸髪剣",
										"相沢剣","紫電剣","尾蘭剣","従僕剣","弩脚剣","狗咬剣","ｺｳ速剣","吉宏剣","聖重剣","撃鉄剣","鶏皇剣","怪骨剣","歪姫剣","招龍剣","星霜剣","腰骨剣"};

	/**
	 * prisetAction matches a string's first character against the first character of these
	 * entries, and getStates starts its output with the entry for the current type.
	 */
	public static String[] ABBR = {"斬","高","重","衝","毒","絶","魔","死","熱","護","速","盾","鏡","命","回","ヌ","咲","炸","爆","災","貪","滅","幕",
							"連","波","舞","全","吸","猛","堕","封","闇","壊","盗","戟","撹","過","確","音","光","怒","冷","剥","減","優","炎",
							"警","避","楯","膜","壁","魂","押","駆","蠕","誘","先","後","疎","癒","詠","黙","儀","臥","竜","虚","増","複",
							"再","鳴","鍛","限","抑","遅","鞘","導","振","薬","散","残","反","泡","精","胎","鋸","沢","紫","蘭","従","脚","狗",
							"ｺ","吉","聖","撃","鶏","怪","歪","龍","星","腰"};

	/**
	 * Stays -1 when the first character matches no abbreviation.
	 */
	private int type;			// 種類
	private int genre;			// 分類
	/**
	 * Default 1 from the constructor; prisetAction then applies per-type costs, and a number in
	 * the string overrides both.
	 */
	private int boot;			// 発動コスト
	/**
	 * Remains -1 unless a TIEN string carries a number, which is stored here instead of in boot.
	 */
	private int period;			// 待機期間
	private int poison;			// 毒
	private int stan;			// スタン
	private int hit;			// 攻撃回数
	/**
	 * Keeps Integer.MIN_VALUE for every type that prisetAction gives no MP cost.
	 */
	private int mp;				// mpコスト
	private boolean limited;	// 限定
	private boolean whole;		// 全体

	private ArrayList<Player> targetPlayers;
	private Action targetAction;// 操作対象の剣
	/**
	 * True for every type index below REIKYAKU (41), which includes the support range 8 to 14 and
	 * the unknown type -1; only such swords spend a drive charge in execAttack.
	 */
	private boolean attacker;	// 攻撃剣か
	private boolean ignoreGuard;// ガードを無視する
	private boolean ignoreMirror;// 反射を無視する
	/**
	 * Marks a sword as already played; SAIRAI clears it for a whole list, BUTOU via secondEffect
	 * clears it for one sword, and the list-rebuilding effects carry it over to the replacement
	 * swords.
	 */
	private boolean used;
	/**
	 * The five change flags mark values that came from the string or from a control effect rather
	 * than from type defaults; getStates writes only flagged values, so a re-parsed copy gets its
	 * defaults back from prisetAction.
	 */
	private boolean bootChangeFlag;	// bootが変更されたか
	private boolean stanChangeFlag;	// stanが変更されたか
	private boolean poisonChangeFlag;	// poisonが変更されたか
	private boolean limitedChangeFlag;	// limitedが変更されたか
	private boolean wholeChangeFlag;	// wholeが変更されたか

	/**
	 * 剣の文字列から生成する
	 * @param str:剣の文字列
	 */
	public Action(String str){
		// Defaults are set before prisetAction so its per-type rules can override them, and the
		// number and options parsed afterwards override those in turn.
		whole=false;
		limited = false;
		type=-1;
		period=-1;
		stan = 0;
		poison = 0;
		hit=1;
		boot=1;
		attacker=false;
		used=false;
		targetAction=null;
		mp=Integer.MIN_VALUE;

		// Only the first character selects the type; for "重2SL" it gives JUGEKI with boot 4, which
		// the parsed 2 then replaces.
		prisetAction(str.charAt(0));

		// 以下発動コスト
		int i=0;
		// An Integer.MAX_VALUE result is treated as "no number present".
		int endNum = Util.getNextNum(str,i);
		if(endNum!=Integer.MAX_VALUE){
			// デフォルトではブートに設定するが、TIENの場合は期間に設定
			if(type!=TIEN)boot = endNum;
			else period=endNum;
			bootChangeFlag=true;
			i++;
			// The index moves past every digit: for "斬12S", endNum 12 gives i = 1 + floor(log10
			// 12) = 2, and the i++ below moves it to 3, the 'S'.
			if(endNum>=10) i += (int)Math.log10(endNum);
		}

		// 以下、オプション（S:スタン、P:毒、W:全体、L:限定）
		i++;
		// Each branch moves i past its letter and any digits; S and P without a number count as 1,
		// so "衝S" and "衝S1" parse the same.
		while(i < str.length()){
			char c = str.charAt(i);
			if(c=='S'){
				endNum = Util.getNextNum(str,i);
				if(endNum!=Integer.MAX_VALUE){
					stan = endNum;
					i ++;
					if(endNum >= 10) i += (int)Math.log10(endNum);
				}
				else stan=1;
				stanChangeFlag=true;
				i++;
			}
			else if(c=='P'){
				endNum = Util.getNextNum(str,i);
				if(endNum!=Integer.MAX_VALUE){
					poison = endNum;
					i++;
					if(endNum>=10) i += (int)Math.log10(endNum);
				}
				else poison=1;
				poisonChangeFlag=true;
				i++;
			}
			else if(c=='W'){
				i++;
				whole=true;
				wholeChangeFlag=true;
			}
			else if(c=='L'){
				i++;
				limited=true;
				limitedChangeFlag=true;
			}
		}
	}

	/**
	 * 基本設定を割り振る
	 */
	private void prisetAction(char s){

		///// 種類の振り分け
		for(int i=0; i<ABBR.length;i++) if(ABBR[i].charAt(0)==s){type=i;break;}
		// These overrides run after the scan: 'デ' has no ABBR entry because DEATH is abbreviated
		// '死', and '腰', which the loop matched to the trailing index 100, or '骨' both become
		// HAKAI.
		if(s=='デ')	type=DEATH;
		else if(s=='腰'||s=='骨')	type=HAKAI;
		// Genres follow index ranges: 0–7 ATK, 8–14 SPT, 15–45 ATK, 46–64 SPT, 65–67 ADD, 68–78
		// CTR, 79–98 BLD, 99 ENV; an unknown type (-1) lands in ATK because -1 <= DEATH.
		if(type==-1)Util.outputString("定義されていない剣："+s+"\n","errorLog.txt");

		///// 分類の振り分け
		if(type<=DEATH) genre=ATK;	// 攻撃
		else if(type<=KAIFUKU) genre=SPT;	// サポート
		else if(type<=ENJOU) genre=ATK;	// 攻撃
		else if(type<=RYUKA) genre=SPT;	// サポート
		else if(type<=FUKUSEI) genre=ADD;	// 加勢
		else if(type<=KAKUSAN) genre=CTR;	// 制御
		else if(type<=DRAGON) genre = BLD;	// 構築
		else if(type<=SEISOU) genre = ENV;	// 環境
		else genre=-1;

		///// ブートの振り分け（上記以外は1）
		// 即時
		if(type==KOUSOKU||type==NULL||type==ONSOKU||type==LIGHT||type==KEIKAI||type==OSHIWAKE||type==SENKOU||type==KOUZOKU
				||type==SOTU||type==GARYU||type==GENTEI||type==YOKUSEI||type==TIEN||genre==BLD){
			// Every BLD sword is instant as well as the listed types; any type left unmatched
			// below keeps the constructor's boot of 1.
			boot=0;
		}
		// ブート2
		else if(type==SHOUGEKI||type==MAHOU||type==KAGAMI||type==ZENTAI||type==MOUDOKU||type==GOUTOU||type==KENGEKI
				||type==YUGEKI||type==DATAI){
			boot=2;
		}
		// ブート3
		else if(type==ZETTAI||type==RENGEKI||type==BUTOU||type==TAMASII){
			boot=3;
		}
		// ブート4
		else if(type==JUGEKI||type==TANREN){
			boot=4;
		}
		// ブート5
		else if(type==KAJU){
			boot=5;
		}
		// ブート6
		else if(type==DEATH||type==HAJOU){
			boot=6;
		}
		// ブート10
		else if(type==RYUKA){
			boot=10;
		}
		// ブート20
		else if(type==MAKUHIKI){
			boot=20;
		}

		///// MP
		if(type==BAKUEN||type==REIKYAKU||type==HAKURAKU||type==GENSOKU||type==SHIELD||type==ZOUSHOKU||type==BOUBLE||type==SEISOU){
			mp=1;
		}
		else if(type==YOUMAKU||type==ANKOKU){
			mp=2;
		}
		else if(type==SHOUHEKI||type==MATRYO){
			mp=3;
		}
		else if(type==WIPS){
			mp=4;
		}
		else if(type==ZOARA){
			mp=6;
		}
		else if(type==METEORA){
			mp=7;
		}
		else if(type==DRAGON){
			mp=10;
		}
		else if(type==ACT6){
			mp=13;
		}
		else if(genre==BLD||type==ENJOU||type==SAIYAKU||type==DONEN||type==MESSOU){
			// Reached only after the per-type MP checks above, so builds such as WIPS (4) or
			// DRAGON (10) keep their own cost and the remaining BLD types get 5.
			mp=5;
		}

		///// 限定
		if(type==KOUSOKU||type==KODOKU||type==MAHOU||type==DEATH||type==KAGAMI||type==INOTI||type==KAIFUKU||type==MAKUHIKI
				||type==KYUKETU||type==MOUDOKU||type==DATAI||type==HAKAI||type==GOUTOU||type==KAKURAN||type==ONSOKU
				||type==LIGHT||type==GEKIDO||type==YUGEKI||type==KEIKAI||type==KAIHI||type==TAMASII||type==YUIN
				||type==SENKOU||type==KOUZOKU||type==SOTU||type==KAIYU||type==FUKUSEI||type==MOKUTOU||type==GISHIKI
				||type==GARYU||type==RYUKA||type==SAIRAI||type==KYOUMEI||type==TANREN||type==GENTEI||type==SYUSHOU
				||type==DOURAI||type==SHINDOU||type==DOKUYAKU||type==KAKUSAN||genre==BLD&&type!=BOUBLE&&type!=WIPS){
			// && binds tighter than ||, so the final term makes every BLD sword limited except
			// BOUBLE and WIPS.
			limited = true;
		}

		///// 連撃
		if(type==RENGEKI) hit=2;
		else if(type==HAJOU) hit=5;
		else if(type==ONSOKU) hit=10;
		else if(type==LIGHT) hit=100;

		///// スタンと毒
		else if(type==KODOKU) poison=1;			// 対象に毒
		else if(type==SHOUGEKI) stan=1;		// 対象にスタン
		else if(REIKYAKU<=type&&type<=ENJOU) ignoreGuard=true;
		else if(type==ANKOKU) {ignoreGuard=true;ignoreMirror=true;}

		else if(type==ZENTAI) whole=true;

		///// 攻撃剣の判定
		if(type<REIKYAKU) attacker = true;
	}

	/**
	 * 剣の現在の状況を返す
	 */
	public String getStates(){
		// For example, "衝" starts with boot 2 and stun 1, both unflagged, so it prints as "衝";
		// after DOURAI and SHINDOU it prints "衝1S2", and parsing that gives the same values.
		String mes = type == -1 ? "?" : ABBR[type];
		// A TIEN sword's number lives in period, so its string carries period rather than boot.
		if(period!=-1&&bootChangeFlag){
			mes += period;
		}
		else if(bootChangeFlag){
			mes += boot;
		}
		else if(boot == 0&&bootChangeFlag){
			mes += "0";
		}
		if(stan > 0&&stanChangeFlag)
			mes += "S"+stan;
		if(poison > 0&&poisonChangeFlag)
			mes += "P"+poison;
		if(whole&&wholeChangeFlag)
			mes += "W";
		if(limited&&limitedChangeFlag)
			mes += "L";
		return mes;
	}

	/**
	 * 相手へダメージを与える
	 * @param ap,攻撃者
	 * @param bp,防御者
	 */
	public BigInteger execAttack(Player ap, Player bp, int turn){
		// Types with no formula below keep zero damage until the drive and defence steps.
		BigInteger v = BigInteger.ZERO;	// 現在のダメージ

		// 攻撃力-防御力
		if(type==ZANGEKI || type==KOUSOKU || type==KODOKU || type==SHOUGEKI ||type==RENGEKI ||type==HAJOU || type==BUTOU || type==ZENTAI || type==KYUKETU
				|| type==MOUDOKU || type==DATAI || type==MAFU || type == GOUTOU || type==ANKOKU || type==KENGEKI || type==KAKURAN
				|| type==HAKAI)
			v = ap.getAtk().subtract(bp.getDef());
		// 2*攻撃力-防御力
		else if(type==JUGEKI){
			// shiftLeft(1) doubles attack: attack 10 against defence 4 gives 16.
			v = ap.getAtk().shiftLeft(1).subtract(bp.getDef());
		}
		// 3*攻撃力-防御力
		else if(type==KAJU){
			v = ap.getAtk().multiply(BigInteger.valueOf(3)).subtract(bp.getDef());
		}
		// 攻撃力/5-防御力
		else if(type==ONSOKU){
			// Integer division truncates: attack 12 gives 2 before defence is subtracted.
			v = ap.getAtk().divide(BigInteger.valueOf(5)).subtract(bp.getDef());
		}
		// 攻撃力/10-防御力
		else if(type==LIGHT){
			v = ap.getAtk().divide(BigInteger.TEN).subtract(bp.getDef());
		}
		// 防御側HPの半分
		else if(type == MAHOU){
			// hp minus floor(hp/2) rounds the half up: HP 7 gives 4.
			v = bp.getHp().subtract(bp.getHp().shiftRight(1));
		}
		// 攻撃力
		else if(type==ZETTAI){
			v = ap.getAtk();
		}
		// 攻撃力半減
		else if(type==KAKUJITU){
			v = ap.getAtk().shiftRight(1);
		}
		// 相手のHP
		else if(type == DEATH){
			v = bp.getHp();
		}
		// 1固定
		else if(type==SAKIHI||type==SAKUGEKI){
			v = BigInteger.ONE;
		}
		// 上記以外
		else if(type==BAKUEN){
			v = BigInteger.valueOf(4);
		}
		else if(type==DONEN){
			v = BigInteger.valueOf(6);
		}
		else if(type==SAIYAKU){
			v = BigInteger.valueOf(9);
		}
		else if(type==MAKUHIKI){
			v = BigInteger.valueOf(100);
		}
		else if(type==MESSOU){
			// Two to the power of the turn: turn 5 gives 32.
			v = BigInteger.valueOf((long)Math.pow(2,turn));
		}
		else if(type==GEKIDO){
			// Damage equals the attacker's own missing HP.
			v = ap.getMaxHp().subtract(ap.getHp());
		}

		// ドライブで+3
		if(ap.getDrive()>0 && attacker){	// 攻撃剣のみ
			Util.outputString("      --ドライブ！\n","result.txt");
			ap.addDrive(-1);
			if(ap.getAtk().compareTo(BigInteger.ZERO)>0){
				v = v.add(BigInteger.valueOf(3));		// 直接オブジェクトは変えない
				ap.addAtk(BigInteger.valueOf(-1));
			}
		}

		// ガードを無視しない剣のみ
		if(!ignoreGuard){
			// Only the first defence found in this order applies, each spending one charge:
			// barrier sets 0, cushion sets 1, flip subtracts 3, shield halves rounding down (7 to
			// 3), guard halves rounding up (7 to 4).
			if(bp.getBarrier() > 0){
				Util.outputString("      --"+bp.getComment()+",　バリア発動。\n","result.txt");
				v = BigInteger.ZERO;
				bp.addBarrier(-1);
			}
			else if(bp.getCushion() > 0){
				Util.outputString("      --"+bp.getComment()+",　クッション発動。\n","result.txt");
				v = BigInteger.ONE;
				bp.addCushion(-1);
			}
			else if(bp.getFlip() > 0){
				Util.outputString("      --"+bp.getComment()+",　フリップ発動。\n","result.txt");
				bp.addFlip(-1);
				if(bp.getDef().compareTo(BigInteger.ZERO)>0){
					// Flip can push damage below zero, for example 2 becomes -1; defence drops by
					// one only while it is positive.
					v = v.subtract(BigInteger.valueOf(3));		// 直接オブジェクトは変えない
					bp.addDef(BigInteger.valueOf(-1));
				}
			}
			else if(bp.getShield() > 0){
				Util.outputString("      --"+bp.getComment()+",　シールド発動。\n","result.txt");
				v = v.shiftRight(1);
				bp.addShield(-1);
			}
			else if(bp.getGuard() > 0){
				Util.outputString("      --"+bp.getComment()+",　ガード発動。\n","result.txt");
				v = v.subtract(v.shiftRight(1));
				bp.addGuard(-1);
			}
		}

		// 魔封の場合、ダメージ分MPを削る
		if(type==MAFU && v.compareTo(BigInteger.ZERO)>0){
			// The MP drain uses the damage after defences, so a barrier leaves MP untouched.
			bp.addMp(v.negate());
			bp.printStatus(false,true);
		}

		// The result is not clamped: attack-minus-defence formulas can return zero or a negative
		// value.
		return v;
	}

	/**
	 * ステータスを強化する
	 * @param ap
	 * @param bp
	 * @param turn
	 */
	public void execSupport(Player ap, Player bp, int turn){
		// Every effect here goes to bp, the target; ap is not read.
		if(type==KANETU)	bp.addAtk(BigInteger.ONE);		// 1atkUP
		else if(type==KAGO)	bp.addDef(BigInteger.ONE);		// 1defUP
		else if(type==KASOKU)	bp.addSpd(BigInteger.ONE);		// 1spdUP

		else if(type==TATE||type==KEIKAI)	bp.addGuard(1);
		else if(type==KAGAMI){
			bp.addReflection(1);
		}
		else if(type==INOTI)	bp.addLife(1);
		else if(type==KAIFUKU)	bp.healLife(turn);
		else if(type==KAIHI)	bp.addDodge(1);
		else if(type==SHIELD)	bp.addShield(1);
		else if(type==YOUMAKU)	bp.addCushion(1);
		else if(type==SHOUHEKI)	bp.addBarrier(1);
		else if(type==TAMASII)	bp.addSoul(1);
		else if(type==OSHIWAKE)	bp.addPush(1);
		else if(type==KUDOU)	bp.addDrive(1);
		else if(type==ZENDOU)	bp.addFlip(1);
		else if(type==YUIN)	{bp.setAppeal(true);}
		else if(type==SENKOU)	bp.addQuick(1);
		else if(type==KOUZOKU)	bp.addSlow(1);
		else if(type==SOTU) {bp.setHeavens(true);}
		else if(type==KAIYU){bp.setDeadly(0);bp.setMiscarriage(0);bp.setSleep(0);bp.setStan(0);bp.setPoison(0);}
		else if(type==EISHOU)	bp.addMp(BigInteger.ONE);
		else if(type==MOKUTOU)	bp.addMp(BigInteger.valueOf(3));
		else if(type==GISHIKI)	bp.setAp(bp.getAp().add(BigInteger.valueOf(3)));
		else if(type==GARYU){
			// GARYU raises HP and max HP by 10 each and adds one sleep.
			bp.setHp(bp.getHp().add(BigInteger.TEN));
			bp.setMaxHp(bp.getMaxHp().add(BigInteger.TEN));
			bp.addSleep(1);
		}
		else if(type==RYUKA){
			// Doubles max HP, HP, MP, attack, defence and speed: HP 30 of 40 becomes 60 of 80.
			bp.setMaxHp(bp.getMaxHp().shiftLeft(1));
			bp.setHp(bp.getHp().shiftLeft(1));
			bp.setMp(bp.getMp().shiftLeft(1));
			bp.setAtk(bp.getAtk().shiftLeft(1));
			bp.setDef(bp.getDef().shiftLeft(1));
			bp.setSpd(bp.getSpd().shiftLeft(1));
		}

		bp.printStatus(false,true);
	}

	/**
	 *  操作系の効果
	 * @param p:操作対象のプレイヤー
	 */
	public void execControl(Player p){
		// 対象の剣が不要なもの
		if(type == SAIRAI){
			// SAIRAI makes every sword of p playable again and needs no target sword.
			ArrayList<Action> actions = p.getActions();
			for(int i=0; i < actions.size(); i++){
				actions.get(i).setUsed(false);
			}
			p.setActions(actions);
		}
		else if(type==TANREN){
			Util.outputString("      --"+p.getComment()+"の斬撃剣が鍛え上げられた。\n","result.txt");
			ArrayList<Action> actions = p.getActions();
			for(int i=0; i < actions.size(); i++){
				// Each ZANGEKI is replaced by a freshly parsed JUGEKI, which drops that slot's
				// flagged changes but keeps its used state.
				if(actions.get(i).getType()==ZANGEKI){
					Action a = new Action("重");
					if(actions.get(i).isUsed()) a.setUsed(true);
					actions.set(i,a);
				}
			}
			p.setActions(actions);
		}
		else if(targetAction==null){
			// Every other type needs a target sword; without one it logs and returns without
			// printing p's status.
			Util.outputString("      --"+p.getComment()+"には制御できる剣がない。 \n","result.txt");
			return;
		}

		// Each slot becomes a separate re-parse of the target's getStates string, so every copy is
		// a distinct object, and each slot keeps its previous used flag.
		if(type==KYOUMEI){
			ArrayList<Action> actions = new ArrayList<Action>();
			for(int i=0; i < p.getActions().size(); i++){
				Action a = new Action(targetAction.getStates());
				if(p.getActions().get(i).isUsed()) a.setUsed(true);
				actions.add(a);
			}
			p.setActions(actions);
		}
		else if(type==GENTEI){
			// The change flag is set so that getStates writes "L" and copies stay limited.
			targetAction.setLimited(true);
			targetAction.setLimitedChangeFlag(true);
		}
		// HPが半分以上なら使用済みに
		else if(type==YOKUSEI&&p.getHp().shiftLeft(1).compareTo(p.getMaxHp())>=0){
			targetAction.setUsed(true);
		}
		else if(type==TIEN){
			targetAction.setUsed(true);
		}
		else if(type==SYUSHOU) p.getActions().remove(targetAction);
		else if(type==DOURAI){
			// Boot does not go below 0, and the flag makes the lowered boot survive copying.
			if(targetAction.getBoot()!=0 ){
				targetAction.setBoot(targetAction.getBoot()-1);
				targetAction.setBootChangeFlag(true);
			}
		}
		else if(type == SHINDOU){
			// SHINDOU and DOKUYAKU change only ATK-genre targets; KAKUSAN below also accepts SPT.
			if(targetAction.getGenre()==ATK){
				targetAction.setStan(targetAction.getStan()+1);
				targetAction.setStanChangeFlag(true);
			}
		}
		else if(type == DOKUYAKU){
			if(targetAction.getGenre()==ATK){
				targetAction.setPoison(targetAction.getPoison()+1);
				targetAction.setPoisonChangeFlag(true);
			}
		}
		else if(type == KAKUSAN){
			if(targetAction.getGenre()==ATK||targetAction.getGenre()==SPT){
				targetAction.setWhole(true);
				targetAction.setWholeChangeFlag(true);
			}
		}

		p.printStatus(false,true);
	}

	/**
	 * 構築剣、環境剣の効果
	 * @param p
	 * @param party
	 * @param eParty
	 * @param turn
	 * @return 効果処理後のターン
	 */
	public int execBuildAndEnv(Player p, Party party, Party eParty, int turn){
		// 環境剣はターンを進める
		if(genre==ENV){
			Util.outputString("--turn:"+(turn+1)+"\n","result.txt");
			party.checkPeriod(turn);
			eParty.checkPeriod(turn);
			return turn+1;
		}
		// 流産中はビルド失敗
		if(p.getMiscarriage()>0){
			Util.outputString("      --流産によりビルド失敗。\n","result.txt");
			p.addMiscarriage(-1);
			return turn;
		}
		// 生成されたターンにはビルドできない
		if(p.getAppearTurn()==turn){
			Util.outputString("      --子供なのでビルド失敗。\n","result.txt");
			return turn;
		}
		// 保存領域のキャラを作り出す
		Player np = null;
		// Types from BOUBLE upward choose a stored definition by their offset from BOUBLE, and
		// their counter sits two slots further in SettingMatch.buildCount; the first build keeps
		// the plain name and the third gets "_2".
		if(type>=BOUBLE){
			np = new Player(0, Player.publicStrage[type-BOUBLE]);
			if(SettingMatch.buildCount[type-BOUBLE+2]!=0){
				np.setComment(np.getComment()+"_"+SettingMatch.buildCount[type-BOUBLE+2]);
			}
			SettingMatch.buildCount[type-BOUBLE+2]++;
		}
		else if(type==ZANKYOU){
			// ZANKYOU copies the own party's entry player and HANKYOU the enemy's; the name is
			// always suffixed with that party's counter, which then goes up by one.
			np = new Player(0,party.getEntryPlayerString());
			np.setComment(np.getComment()+"_"+party.getEntryPlayerBuildCount());
			party.setEntryPlayerBuildCount(party.getEntryPlayerBuildCount()+1);
		}
		else if(type==HANKYOU){
			np = new Player(0,eParty.getEntryPlayerString());
			np.setComment(np.getComment()+"_"+eParty.getEntryPlayerBuildCount());
			eParty.setEntryPlayerBuildCount(eParty.getEntryPlayerBuildCount()+1);
		}
		// The three branches cover every BLD index (ZANKYOU 79, HANKYOU 80, BOUBLE 81 and up); the
		// new unit records its build turn, takes the builder's master string and joins the front
		// of the builder's party.
		np.setAppearTurn(turn);
		np.setMasterStr(p.getMasterStr());
		party.getMember().add(0,np);
		return turn;
	}

	/**
	 * 相手のフィールドに追加、または自身のフィールドに追加
	 * @param p
	 * @return 追加用アクション
	 */
	public Action execAdd(Player p,Party eParty){
		// KYOKOU adds a freshly parsed NULL sword.
		if(type == KYOKOU){
			return new Action("ヌ");
		}
		if(type == ZOUSHOKU){
			if(targetAction!=null){
				// The copy is rebuilt from the target's string, so only flagged changes carry
				// over, and it starts unused.
				Action a = new Action(targetAction.getStates());
				a.setUsed(false);
				return a;
			}
			// With no target, ZOUSHOKU falls through to return null; the FUKUSEI branch is an else
			// and is not tried.
			Util.outputString("      --増殖する剣がなかった。\n","result.txt");
		}
		// 相手の先頭の剣をコピーする
		else if(type == FUKUSEI&&eParty.getMember().get(0).getActions().size()>0){
			Action a = new Action(eParty.getMember().get(0).getActions().get(0).getStates());
			a.setUsed(false);
			return a;
		}
		// null tells the caller there is no sword to add.
		return null;
	}

	/**
	 * Actionに応じて、相手に追加の効果
	 * @param ap
	 * @param bp
	 * @param ba
	 * @param v
	 */
	public void additionEffect(Player ap, Player bp, Action ba, BigInteger v, int turn){
		// 基本値に戻す
		if(type==REIKYAKU){
			// The three stat resets apply whether or not the hit dealt damage.
			bp.setAtk(BigInteger.valueOf(bp.getBaseAtk()));
			Util.outputString("      --"+bp.getComment()+",攻撃力:"+bp.getAtk()+"。　\n","result.txt");
		}
		else if(type==HAKURAKU){
			bp.setDef(BigInteger.valueOf(bp.getBaseDef()));
			Util.outputString("      --"+bp.getComment()+",防御力:"+bp.getDef()+"。　\n","result.txt");
		}
		else if(type==GENSOKU){
			bp.setSpd(BigInteger.valueOf(bp.getBaseSpd()));
			Util.outputString("      --"+bp.getComment()+",素早さ:"+bp.getSpd()+"。　\n","result.txt");
		}
		// 炎上で全ての剣を炸撃剣に
		else if(type==ENJOU){
			ArrayList<Action> actions = new ArrayList<Action>();
			for(int i=0; i<bp.getActions().size(); i++){
				Action a = new Action("炸");
				// Action does not override equals, so this is an identity test; if ba is in the
				// list, the target's current action is switched to its replacement.
				if(bp.getActions().get(i).equals(ba)) bp.setUseAction(a);
				if(bp.getActions().get(i).isUsed()) a.setUsed(true);
				actions.add(a);
			}
			bp.setActions(actions);
			Util.outputString("      --"+bp.getComment()+"は炎上した！　\n","result.txt");
		}

		// 以下、ダメージを与えた場合のみ
		if(v.compareTo(BigInteger.ZERO)>0){
			// Uses this sword's own counts, including those raised by SHINDOU or DOKUYAKU.
			if(this.stan > 0){
				Util.outputString("      --"+bp.getComment()+", スタン*"+this.stan+"付与。\n","result.txt");
				bp.addStan(this.stan);
			}
			if(this.poison > 0){
				Util.outputString("      --"+bp.getComment()+", 毒*"+this.poison+"付与。\n","result.txt");
				bp.addPoison(this.poison);
			}
			if(type==MOUDOKU){
				Util.outputString("      --"+bp.getComment()+", 猛毒付与。\n","result.txt");
				bp.addDeadly(1);
			}
			else if(type==DATAI){
				Util.outputString("      --"+bp.getComment()+", 流産付与。\n","result.txt");
				bp.addMiscarriage(1);
			}
			else if(type==HAKAI){
				// HAKAI removes the first sword whether or not it has been used.
				if(bp.getActions().size()>0){
					Action ra = bp.getActions().get(0);
					bp.getActions().remove(0);
					Util.outputString("      --"+bp.getComment()+"の腰骨（"+(ra.getType() == -1 ? "?" : NAME[ra.getType()])+"）を破壊。\n","result.txt");
				}
			}
			else if(type==KENGEKI){
				// 先頭の未使用の剣を使用済みにする
				if(bp.getActions().size()>0){
					Action ra = null;
					// Stops at the first unused sword and marks it used.
					for(int i=0;i<bp.getActions().size();i++) {
						ra = bp.getActions().get(i);
						if(!ra.isUsed()){
							break;
						}
					}
					if(ra!=null){
						ra.setUsed(true);
						Util.outputString("      --"+bp.getComment()+"の"+(ra.getType() == -1 ? "?" : NAME[ra.getType()])+"を使用済みに。\n","result.txt");
					}
				}
			}
			else if(type==KAKURAN){
				if(bp.getActions().size()>0){
					// Builds the list back to front: [a, b, c] becomes [c, b, a].
					ArrayList<Action> actions = new ArrayList<Action>();
					for(int i=0; i<bp.getActions().size(); i++){
						actions.add(bp.getActions().get(bp.getActions().size()-i-1));
					}
					bp.setActions(actions);
					Util.outputString("      --"+bp.getComment()+"の剣を撹乱。\n","result.txt");
					return;
				}
			}
		}
	}

	/**
	 * ダメージの量に応じたオプション効果
	 * @param ap
	 * @param bp
	 * @param v
	 * @return 強盗で奪う剣
	 */
	public Action optionEffect(Player ap, Player bp, BigInteger v, int turn){
		// 吸血、貪炎は与えたダメージ分回復
		if(v.compareTo(BigInteger.ZERO)>0&&type==KYUKETU||type==DONEN){
			// Heals only when below max and then caps at max: HP 8 of 10 with v 5 becomes 13 and
			// is set back to 10.
			if(ap.getHp().compareTo(ap.getMaxHp())<0){
				ap.setHp(ap.getHp().add(v));
				if(ap.getHp().compareTo(ap.getMaxHp())>0) ap.setHp(ap.getMaxHp());
				Util.outputString("      --"+ap.getComment()+"　HP:"+ap.getHp()+"\n","result.txt");
			}
		}
		// 強盗は相手の先頭の剣を奪う
		else if(v.compareTo(BigInteger.ZERO)>0&&type==GOUTOU){
			if(bp.getActions().size()>0){
				// Returns the first sword without removing it from bp.
				return bp.getActions().get(0);
			}
		}
		// 優撃
		else if(type==YUGEKI){
			// YUGEKI heals the target whether or not damage was dealt.
			bp.healLife(turn);
			Util.outputString("      --"+bp.getComment()+",HP:"+bp.getHp()+"。　\n","result.txt");
		}

		return null;
	}

	/**
	 * 続けて使用された剣に応じた効果
	 * @param p
	 * @param next
	 */
	public void secondEffect(Player p, Action next,int turn){
		// This is the earlier sword and next is the one played right after it; a following SAIYAKU
		// makes this sword hit its own user, with the user's own defences applied.
		if(next.getType()==SAIYAKU){
			p.damage(execAttack(p,p,turn),turn);
			if(poison > 0) p.addPoison(poison);
			if(stan > 0) p.addStan(stan);
		}
		else if(next.getType()==ENJOU){
			// 自身の剣も炸撃剣に
			ArrayList<Action> actions = new ArrayList<Action>();
			// A following ENJOU also turns the user's own swords into SAKUGEKI, keeping each
			// slot's used state.
			for(int i=0; i<p.getActions().size(); i++){
				Action a = new Action("炸");
				if(p.getActions().get(i).isUsed()) a.setUsed(true);
				actions.add(a);
			}
			p.setActions(actions);
			return;
		}
		else if(next.getType()==BUTOU){
			// A following BUTOU makes this sword playable again.
			used=false;
		}
	}

	public int getType(){
		return type;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getBoot(){
		return boot;
	}

	public void setBoot(int boot){
		this.boot = boot;
	}

	public int getPoison(){
		return poison;
	}

	public void setPoison(int poison){
		this.poison = poison;
	}

	public int getStan(){
		return stan;
	}

	public void setStan(int stan){
		this.stan = stan;
	}

	public boolean isLimited(){
		return limited;
	}

	public void setLimited(boolean limited){
		this.limited = limited;
	}

	public boolean isWhole(){
		return whole;
	}

	public void setWhole(boolean whole){
		this.whole = whole;
	}

	public int getGenre(){
		return genre;
	}

	public void setGenre(int genre){
		this.genre = genre;
	}

	public int getHit(){
		return hit;
	}

	public void setHit(int hit){
		this.hit = hit;
	}

	public int getMp(){
		return mp;
	}

	public void setMp(int mp){
		this.mp = mp;
	}

	public boolean isIgnoreGuard(){
		return ignoreGuard;
	}

	public void setIgnoreGuard(boolean ignoreGuard){
		this.ignoreGuard = ignoreGuard;
	}

	public boolean isIgnoreMirror(){
		return ignoreMirror;
	}

	public void setIgnoreMirror(boolean ignoreMirror){
		this.ignoreMirror = ignoreMirror;
	}

	public boolean isBootChangeFlag(){
		return bootChangeFlag;
	}

	public void setBootChangeFlag(boolean bootChangeFlag){
		this.bootChangeFlag = bootChangeFlag;
	}

	public boolean isStanChangeFlag(){
		return stanChangeFlag;
	}

	public void setStanChangeFlag(boolean stanChangeFlag){
		this.stanChangeFlag = stanChangeFlag;
	}

	public boolean isPoisonChangeFlag(){
		return poisonChangeFlag;
	}

	public void setPoisonChangeFlag(boolean poisonChangeFlag){
		this.poisonChangeFlag = poisonChangeFlag;
	}

	public boolean isLimitedChangeFlag(){
		return limitedChangeFlag;
	}

	public void setLimitedChangeFlag(boolean limitedChangeFlag){
		this.limitedChangeFlag = limitedChangeFlag;
	}

	public boolean isWholeChangeFlag(){
		return wholeChangeFlag;
	}

	public void setWholeChangeFlag(boolean wholeChangeFlag){
		this.wholeChangeFlag = wholeChangeFlag;
	}

	public boolean isUsed(){
		return used;
	}

	public void setUsed(boolean used){
		this.used = used;
	}

	/**
	 * Holds -1 unless a TIEN sword was parsed with a number.
	 */
	public int getPeriod(){
		return period;
	}

	public void setPeriod(int period){
		this.period = period;
	}

	public ArrayList<Player> getTargetPlayers(){
		return targetPlayers;
	}

	public void setTargetPlayers(ArrayList<Player> targetPlayers){
		this.targetPlayers = targetPlayers;
	}

	public Action getTargetAction(){
		return targetAction;
	}

	/**
	 * execControl and ZOUSHOKU in execAdd read this target, so it must be set before those calls;
	 * copies made through getStates start with no target.
	 */
	public void setTargetAction(Action target){
		targetAction = target;
	}

	public boolean isAttacker(){
		return attacker;
	}

	public void setAttacker(boolean attacker){
		this.attacker = attacker;
	}
}
