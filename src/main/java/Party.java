/*
 * Keeps a group of Player objects started from one entry string and runs per-turn upkeep over
 * them: setting ap, clearing used flags on actions, dropping expired actions, and removing members
 * whose hp stays at or below zero while summing their push and hp. Each pass walks the list by
 * index, and the removing passes step the index back.
 */
import java.math.BigInteger;
import java.util.ArrayList;

public class Party {
	private int num;
	private ArrayList<Player> member;
	private String entryPlayerString;
	/**
	 * Only non-positive hp values are added, so this total stays at or below zero; removing
	 * members at hp -3 and 0 gives -3.
	 */
	private BigInteger totalOverKillDamage; 
	private int totalPush;
	private int entryPlayerBuildCount;
	
	public Party(int num, String playerString) {
		this.num = num;
		this.member = new ArrayList<Player>();
		this.entryPlayerString = playerString;
		this.totalOverKillDamage = BigInteger.ZERO;
		this.totalPush = 0;
		this.entryPlayerBuildCount = 1;
		this.member.add(new Player(0, entryPlayerString));
	}
	
	public void printPartyStatus() {
		for(int i = 0; i < this.member.size(); i++) {
			this.member.get(i).printStatus(false, true);
		}
	}
	
	public void resetPartyActions() {
		for(int i = 0; i < this.member.size(); i++) {
			Player p = this.member.get(i);
			for(int j = 0; j < p.getActions().size(); j++) {
				p.getActions().get(j).setUsed(false);
			}
		}
	}
	
	public void checkLeaveParty() {
		for(int i = 0; i < this.member.size(); i++) {
			Player p = this.member.get(i);
			if(p.getHp().compareTo(BigInteger.ZERO) <= 0) {
				p.checkLife();
			}
			// hp is tested again after checkLife because checkLife may have changed it, and only a
			// member still at or below zero leaves.
			if(p.getHp().compareTo(BigInteger.ZERO) <= 0) {
				this.totalPush += p.getPush();
				this.totalOverKillDamage = this.totalOverKillDamage.add(p.getHp());
				this.member.remove(p);
				// The removal shifts later members left, so stepping back visits the member now in
				// this slot.
				i--;
			}	
		}		
	}
	
	public void setPartyAp() {
		for(int i = 0; i < member.size(); i++) {
			Player p = this.member.get(i);		
			// A sleeping member spends one sleep count and gets zero ap; otherwise ap equals spd.
			if(p.getSleep() > 0) {
				p.setSleep(p.getSleep() - 1);
				p.setAp(BigInteger.ZERO);
			}
			else {
				p.setAp(p.getSpd());
			}
		}
	}
	
	public void checkPeriod(int turn) {
		for(int i =0; i < this.member.size(); i++) {
			Player p = this.member.get(i);
			for(int j = 0; j < p.getActions().size(); j++) {
				Action a = p.getActions().get(j);
				// Period -1 exempts an action; any other period at or below the turn removes it,
				// so period 3 goes on turn 3.
				if(a.getPeriod() != -1 && a.getPeriod() <= turn) {
					p.getActions().remove(a);
					j--;
				}
			}
		}
	}
	
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public ArrayList<Player> getMember() {
		return member;
	}
	public void setMember(ArrayList<Player> member) {
		this.member = member;
	}

	public String getEntryPlayerString() {
		return entryPlayerString;
	}

	public void setEntryPlayerString(String entryPlayerString) {
		this.entryPlayerString = entryPlayerString;
	}

	public BigInteger getTotalOverKillDamage() {
		return totalOverKillDamage;
	}

	public void setTotalOverKillDamage(BigInteger totalOverKillDamage) {
		this.totalOverKillDamage = totalOverKillDamage;
	}

	public int getTotalPush() {
		return totalPush;
	}

	public void setTotalPush(int totalPush) {
		this.totalPush = totalPush;
	}

	public int getEntryPlayerBuildCount() {
		return entryPlayerBuildCount;
	}

	public void setEntryPlayerBuildCount(int entryPlayerBuildCount) {
		this.entryPlayerBuildCount = entryPlayerBuildCount;
	}


}
