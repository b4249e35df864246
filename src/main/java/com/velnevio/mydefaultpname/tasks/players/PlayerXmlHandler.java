/*
 * Parses the player XML feed with SAX. Each player element becomes a PlayerData, filled from
 * Base64-encoded child elements and tagged with the conference's client and event ids. When
 * huntData closes, the collected list is saved, stored players missing from it are deleted, and
 * parsed is set. The handler keeps its state in inPlayer, currentPlayer and textBuffer, so player
 * elements must appear inside huntData to be saved.
 */
package com.velnevio.mydefaultpname.tasks.players;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class PlayerXmlHandler extends ConferenceXmlHandler {

	private boolean 		  			inPlayer 			= false;
	private List<PlayerData>    		players  			= null;
	private PlayerData					currentPlayer 		= null;
	
	public PlayerXmlHandler(Context context, Conference conference) {
		super(context, conference);
	}
		
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		
		// A fresh buffer and list for each document keep a reused handler from carrying over
		// earlier players.
		textBuffer = new StringBuffer();
		
		players = new ArrayList<PlayerData>();
	}
	
	@Override
	public void startElement (String uri, String name,String qName, Attributes atts) throws SAXException {
		if (name.equals("huntData")) {
			
		} else if (name.equals("player")) {		
			inPlayer = true;
			currentPlayer = new PlayerData();
			
		} 
 	}
	
	@Override
	public void endElement(String uri, String name, String qName) throws SAXException
    {
		try {
		 	String value = textBuffer.toString();
		 	// The buffer is cleared at every end tag so one element's text does not run into the
		 	// next.
		 	textBuffer.setLength(0);
	 		if(name.equals("huntData")) {
			
				PlayerDataDao dao = new PlayerDataDao(context, conference);
				dao.createOrUpdate(players);
				// Runs after the save and uses the same list to decide which ids survive.
				dao.deleteMissing(players);	
				dao.close();
				parsed = true;
				
				
			} else if(name.equals("player")){
				
				inPlayer = false;
				currentPlayer.setAppClientID(conference.getClientId());
				currentPlayer.setAppEventID(conference.getEventId());
				players.add(currentPlayer);
				
			} else if(inPlayer) {		
				if(name.equals("id")){
					currentPlayer.setId(AppUtils.decodeBase64(value));
				} else if(name.equals("points")) {
					currentPlayer.setPoints(AppUtils.decodeBase64(value));
				} else if(name.equals("achievements")){
					currentPlayer.setAchievements(AppUtils.decodeBase64(value));
				} else if(name.equals("photo")){
					currentPlayer.setPhoto(AppUtils.decodeBase64(value));
				} else if(name.equals("uts")){
					currentPlayer.setUts(AppUtils.decodeBase64(value));
				} else if(name.equalsIgnoreCase("fn")){ 
					currentPlayer.setFn(AppUtils.decodeBase64(value));
				} else if(name.equalsIgnoreCase("ln")){
					currentPlayer.setLn(AppUtils.decodeBase64(value));
				} else {
					reportUnknownElement(currentPlayer, name, value);
				}
	    	} 
			
		} catch(Exception e) {
			// Exceptions are printed and swallowed, so parsing continues and the failing field or
			// save is simply skipped.
			e.printStackTrace();
		}
    }
}
