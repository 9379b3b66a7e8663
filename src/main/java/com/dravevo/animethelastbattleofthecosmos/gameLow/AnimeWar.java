package com.dravevo.animethelastbattleofthecosmos.gameLow;

import game.GameAssets;
import game.GameSettings;
import game.MainMenuScreen;

import game.render.CharacterFactory;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import framework.Screen;

import app.core.GameActivity;

public class AnimeWar extends GameActivity {

	boolean firstSurface=true;

	@Override
	public void onPause(){
		
		super.onPause();
		if(GameSettings.soundEnabled){
			// This coinCount test must match the one in onSurfaceCreated so that the track paused
			// here is the same one restarted there.
			if(coinCount==2)
				GameAssets.battleMusic[CharacterFactory.stage].pause();
			else
				GameAssets.music.pause();  //Lets make sure to pause music if the game is not running (e.g. the user answered a call)
		}
	}


	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config){
		super.onSurfaceCreated(gl, config);
		
		//OpenGL calls to load graphics must happen after Surface has been created (in onSurfaceCreated)
		//Let's load the resources used by the Game.
		if(firstSurface){
			GameAssets.loadAssets(this);
			firstSurface=false;
		}
		else{
			GameAssets.reloadFonts(this);
			if(coinCount==2)
				GameAssets.playMusic( GameAssets.battleMusic[CharacterFactory.stage] );
			else
				GameAssets.playMusic( GameAssets.music );
		}

    }
	
	@Override
	public Screen getStartScreen(){
		return new MainMenuScreen(this); //this method should return the first Screen of the Game
	}
}
