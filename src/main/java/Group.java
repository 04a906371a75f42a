/*
 * Keeps a group's name, its players and a map from string keys to integer grids; the getters
 * return the live collections, so caller edits change this group.
 */
import java.util.ArrayList;
import java.util.HashMap;

public class Group {
	private String name;
	private ArrayList<Player> players;
	private HashMap<String, int[][]> results;
	
	public Group(String name) {
		this.name = name;
		this.players = new ArrayList<Player>();
		this.results = new HashMap<String, int[][]>();
	}
	
	public String getName() {
		return name;
	}
	
	public ArrayList<Player> getPlayers() {
		return players;
	}
	
	public HashMap<String, int[][]> getResults() {
		return results;
	}
	
	/**
	 * Replaces the whole map; earlier entries are not merged in.
	 */
	public void setResults(HashMap<String, int[][]> results) {
		this.results = results;
	}
}
