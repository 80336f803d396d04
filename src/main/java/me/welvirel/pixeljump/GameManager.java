/*
 * Four game phases with numeric codes, and setStatus makes a phase the plugin-wide status.
 */
package me.welvirel.pixeljump;

public enum GameManager {		
	LOBBY(0), SCHUTZ(1), GAME(2), RESTART(3);

	int i;

	GameManager(int number){
		i = number;
	}

	public int getStatus(){
		return i;
	}

	public void setStatus(){
		PixelJumpMain.status = this;
	}
}
