/*
 * A full-screen canvas that runs a trial-and-purchase front end in front of a developer midlet,
 * driven by one background thread. The run loop holds one polling loop per screen state in
 * main_screen. Each loop reads the single latest key in keycode_rakshit_global, which keyPressed
 * and getGameCode translate from raw codes and clearAllKeys resets. It moves between screens with
 * changeGameState and repaints through updateScreen about every 40 ms, while paint draws whichever
 * screen main_screen names. Purchase state lives in four one-record RecordStores, each holding a
 * decimal string: the lifetime marker or remaining trials, the trial counter, the generated
 * purchase code and the SMS-sent flag. The constructor must read app properties and these stores
 * before it either hands off to the developer midlet or starts the thread.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Implements Runnable for the screen-polling thread and CommandListener for the numeric code-entry
 * TextBox; almost all state is static and shared between the event thread and the polling thread.
 */
public class Wrapper_Canvas extends Canvas implements Runnable,CommandListener
{
	
	/**
	 * Game key constants that getGameCode writes into keycode_rakshit_global; the run loop
	 * compares against these values, never against raw device codes.
	 */
	public static final byte UP=2,DOWN=3,LEFT=4,RIGHT=5,FIRE=6;
	public static final byte LSK=7,RSK=8,KEY_HASH=9,KEY_STAR=10;
	public static final byte NUM_0=11,NUM_1=12,NUM_2=13,NUM_3=14,NUM_4=15,NUM_5=16,NUM_6=17,NUM_7=18,NUM_8=19,NUM_9=20;
	
	
	
	/**
	 * Read only by isAnyKeyPressed and zeroed by clearAllKeys.
	 */
	public static long keyStatus;
	public static boolean key_press_locked=false;
	public static boolean fire_key_locked=false;
	
	public static boolean stopsound;
	static boolean numbers_rakshit;
	static final String KEY_DIGITS = "0123456789#";
	
	/**
	 * Absolute deadline in milliseconds for the running demo, computed as now plus totaltime
	 * minutes; for example, totaltime 2 adds 120000 ms to the current time.
	 */
	public long MAX_TIME = 180000L;
	String senderAddress = "12345";
	String messageread = "";
	MessageConnection smsconn1;
	String[] connections;
	Thread thread;
	boolean done;
	Message msg;
	
	/**
	 * Resets the code-entry buffer and the menu cursor, then switches screens. previous_screen is
	 * not overwritten when leaving GET_THE_GAME (3) or TERMS_CONDITION (5). So MENU then
	 * GET_THE_GAME then T&C then GET_THE_GAME still leaves previous_screen at MENU, and BACK from
	 * GET_THE_GAME returns there.
	 */
	public void changeGameState(int scr)
	{
		
		m_iNameIndex=0;
		// A fresh array is the only way the typed digits are cleared; m_iNameIndex is reset with
		// it so both point at slot 0.
		m_strNameID=new char[MAX_NETID_LEN+1];
		my_index = 0;
		
		loadPageObjects(scr);
		
		// A TERMS_CONDITION or GET_THE_GAME screen is never stored as previous, so the back
		// handlers in GET_THE_GAME and SUPPORT only ever see a real menu screen.
		if(main_screen !=5 && main_screen != 3)
		{
			previous_screen = main_screen;
		}
		
		main_screen = scr;
	}
	 
	
	
	
	int trailCount = 0; 	
	int moretrail=0;
	int totaltime = 1;
	
	/**
	 * Outer loop runs until threadFlag is cleared. Each inner loop polls keys for one screen and
	 * exits when a handler changes main_screen; the outer loop then falls through the remaining
	 * loops, skipping those whose screen does not match. The clearAllKeys between loops drops the
	 * key that caused the change, so the next screen does not act on it again.
	 */
	public void run()
	{
		while (threadFlag)
		{	

			while (main_screen ==MENU)
			{
				
				// LSK or the numeric 5 key confirms the highlighted row; my_index follows the
				// order of first_menu: 0 get the game, 1 play demo, 2 support, 3 exit.
				if(isKeyPressed(LSK) || isKeyPressed(NUM_5))
				{
					//0 =get Game
					//1 =demo
					
					switch (my_index)
					{
						case 0:
							changeGameState(GET_THE_GAME);
							break;
							
						case 1:	
							changeGameState(PLAY_DEMO);						
							
							break;
							
						case 2:
							changeGameState(SUPPORT);
							break;
							
						case 3:
							midlet.destroyApp(true);
							break;
					}										
						clearAllKeys();
							
				}
				else if (isKeyPressed(UP))
				{
					
					if(my_index > 0)
					{
						my_index--;
					}
					// Moves in steps of 10 while below 255, so it can reach 260: at 250 the test
					// passes and the value becomes 260.
					if(change_count<255)
					{
						change_count=change_count+10;
					}
					
					clearAllKeys();
					
						
				}			
				else if (isKeyPressed(DOWN))
				{
					// Caps the cursor at the last menu row, index 3 for the four entries.
					if(my_index < first_menu.length -1)
					{
						my_index++;
					}
					if(change_count>0)
					{
						change_count=change_count-10;
					}
					
					clearAllKeys();
						
				}
							
				
				updateScreen(40);				
			}	
			clearAllKeys();
			while (main_screen == PLAY_DEMO)
			{
				
				if(isKeyPressed(LSK) || isKeyPressed(NUM_5))
				{
					switch (my_index)
					{
						
						// Starts a timed demo. It sets the deadline, and if a trial remains it
						// writes the remaining count into the TNB_B store and bumps the trial
						// counter. It then stops canvas repaints (drawpaint false) and sets
						// checkDone so a raw right-soft-key press quits the app, and hands control
						// to the developer midlet. Example: freeTrails 1 and trailCount 0 writes 1
						// to TNB_B and saves trailCount 1.
						case 0:
							current_time = System.currentTimeMillis();
							MAX_TIME = ((totaltime*60*1000)+current_time);							
							
							trailCount = loadTrails();
							// With freeTrails forced to 1 in the constructor, this holds only
							// while the stored counter is still 0 (or -1 after a read failure).
							if(freeTrails - trailCount>0)
							{
								mySaveGameData(freeTrails - trailCount);
								trailCount++;
								saveTrails(trailCount);	
								
								moretrail = loadTrails();	
							}	
							drawpaint = false;
							checkDone = true;
							midlet.loadDeveloperMidlet();
							clearAllKeys();
							break;
						
						case 1:
							changeGameState(GET_THE_GAME);					
							break;
							
						case 2:
							changeGameState(SUPPORT);
							break;
							
						case 3:
							midlet.destroyApp(true);
							break;
					}										
						clearAllKeys();
					
				}
				else if (isKeyPressed(UP) )
				{
					
					if(my_index > 0)
					{
						my_index--;
					}	
						clearAllKeys();				
						
				}			
				else if (isKeyPressed(DOWN))
				{
					// Bounded by first_menu's length, which equals playdemo_string's four rows, so
					// the cursor stops at index 3.
					if(my_index < first_menu.length -1)
					{
						my_index++;
					}
						clearAllKeys();
					
				}						
				
				// demo time is over: return to the purchase screen
				if( drawpaint == false )
				{
					current_time = System.currentTimeMillis();
					
					if((MAX_TIME <= current_time))
					{
						Display.getDisplay(midlet).setCurrent(this);						
						
						my_index = 0;
						// Only the in-memory counter is set here; the stored trial count is
						// unchanged.
						trailCount=5;
						changeGameState(GET_THE_GAME);
						
						checkDone = false;
						drawpaint = true;	
					}
				}
										
				updateScreen(40);				
			}	
			clearAllKeys();
			while (main_screen == TRY_AGAIN)
			{
					
				// Retry arms sendSMS and returns to the sending screen, whose loop schedules the
				// send again.
				if(isKeyPressed(LSK) || isKeyPressed(NUM_5))
				{			
					sendSMS = true;
					changeGameState(SMS_SEND_SCREEN);
					clearAllKeys();					
				}
				
				else if(isKeyPressed(RSK))
				{
					midlet.destroyApp(true);
					clearAllKeys();
				}
				else if (isKeyPressed(UP) )
				{
										
					if(my_index > 0)
					{
						my_index--;
					}
					clearAllKeys();
										
						
				}			
					else if (isKeyPressed(DOWN))
				{
					// retry_string has one entry, so the cursor cannot move past index 0.
					if(my_index < retry_string.length -1)
					{
						my_index++;
					}
						clearAllKeys();
					
				}
				
					
				updateScreen(40);
					
			}	
					
			
			clearAllKeys();
			
			while (main_screen == GET_THE_GAME)
			{
				
				if(isKeyPressed(LSK) || isKeyPressed(NUM_5))
				{
					switch (my_index)
					{
						case 0:
							
							// cheat comes from the CHET property being "true". It writes the
							// lifetime marker 999 without any SMS, so the next launch goes
							// straight to the developer midlet.
							if(cheat==1)
							{
								mySaveGameData(PERCHES_GAME_LIFE_TIME);
								changeGameState(PLAY_THE_GAME);
							}
							else
							{
								
								sendSMS = true;								
								changeGameState(SMS_SEND_SCREEN);
							}
							break;
							
						case 1:		
							changeGameState(TERMS_CONDITION);						
							break;
							
						case 2:
							midlet.destroyApp(true);
							break;						
					}										
						clearAllKeys();
					
				}
				
				else if(isKeyPressed(RSK))
				{
					trailCount = loadTrails();
					if(freeTrails - trailCount>0)
					{
						switch (previous_screen)
						{
							case MENU:
							
								changeGameState(MENU);						
								
								break;
								
							case PLAY_DEMO:	
								changeGameState(PLAY_DEMO);								
								break;
															
						}
						clearAllKeys();
						
					}
					
				}
				else if (isKeyPressed(UP) )
				{
					
					if(my_index > 0)
					{
						my_index--;
					}
						clearAllKeys();
					
						
				}			
				else if (isKeyPressed(DOWN))
				{
					if(my_index < get_game_string.length -1)
					{
						my_index++;
					}
						clearAllKeys();
					
				}				
				updateScreen(40);				
			}	
			clearAllKeys();
			// Rows follow get_perches_string: 0 enter code, 1 resend, 2 help, 3 support.
			while (main_screen == PURCHACE_CODE_SCREEN)
			{
				if(isKeyPressed(LSK) || isKeyPressed(NUM_5))
				{					
					switch (my_index)
					{
						case 0:
							changeGameState(ENTER_CODE_SCREEN);
							break;
							
						case 1:
							sendSMS = true;
							changeGameState(SMS_SEND_SCREEN);
							clearAllKeys();
							break;
							
						case 2:
							changeGameState(HELP);
							break;
							
						case 3:
							changeGameState(SUPPORT);
							break;
					}
					clearAllKeys();
					
				}
				else if (isKeyPressed(UP) )
				{
					
					if(my_index > 0)
					{
						my_index--;
					}
					clearAllKeys();
					
						
				}			
				else if (isKeyPressed(DOWN))
				{
					if(my_index < get_perches_string.length -1)
					{
						my_index++;
					}
					clearAllKeys();
					
				}	
				else if (isKeyPressed(RSK))
				{
					midlet.destroyApp(true);	
				}
				
				
				updateScreen(40);				
			}	
			
			clearAllKeys();
			while (main_screen == ENTER_CODE_SCREEN)
			{	
				
				// With two or more characters in search_User, the typed number is compared with
				// the stored code. A stored code of 0 (none saved) is rejected. With fewer
				// characters, the numeric TextBox is opened instead. Example: stored 123456 and
				// typed "123456" writes 999 and shows PLAY_THE_GAME.
				if(isKeyPressed(LSK))
				{					
					String rakshit_index = "1000";
					
					if(search_User.length()>1)
					{
						// loadCode is read twice; it returns 0 when no code exists and -1 when the
						// store cannot be read, and neither can equal a code that passed the
						// length check and parse.
						if((loadCode() != 0) && (Integer.parseInt(search_User) == loadCode()))
						{							
							mySaveGameData(PERCHES_GAME_LIFE_TIME);
							changeGameState(PLAY_THE_GAME);
						}
						else
						{							
							// Clearing the text makes the next LSK on ENTER_CODE_SCREEN open the
							// TextBox again, because the length check then fails.
							search_User = "";
							changeGameState(WRONG_CODE_SCREEN);						
						}
					}
											
					else
					{
						unlock_Dipesh();
					}
					clearAllKeys();
				}
				else if (isKeyPressed(RSK))
				{
					
					changeGameState(PURCHACE_CODE_SCREEN);							
					
				}
				
				// '*' deletes the last entered character
				if (isKeyPressed(KEY_STAR) && optionSel == 0)
	            {
	                if (m_iNameIndex == 0)
	                {
	                    m_strNameID[m_iNameIndex] = 0;
	                }
	                else
	                {
	                    if (m_strNameID[m_iNameIndex] != 0)
	                    {
	                        m_strNameID[m_iNameIndex] = 0;
	                    }
	                    else
	                    {
	                        m_strNameID[--m_iNameIndex] = 0;
	                    }
	                }
	            }
				// entry consumes digit keys and ends with clearAllKeys, so every key on this
				// screen lasts one frame. The code check above reads search_User from the TextBox,
				// not this buffer.
				entry();
							
				updateScreen(40);				
			}	
			
			clearAllKeys();
			while (main_screen == WRONG_CODE_SCREEN)
			{
				if (isKeyPressed(LSK))
				{
					changeGameState(ENTER_CODE_SCREEN);
					clearAllKeys();
					
				}	
				else if(isKeyPressed(RSK))
				{
					midlet.destroyApp(true);					
				}			
				updateScreen(40);				
			}	
			clearAllKeys();
			// Each frame advances the spinner. load_count counts 0 to 15, and on the sixteenth
			// frame it resets and, if a send is armed, schedules a WrapperCanvasClosure task on a
			// new Timer 500 ms later. Clearing sendSMS limits this to one schedule per arming.
			while (main_screen == SMS_SEND_SCREEN)
			{
				spiner_move();
							
				if(load_count < 15)
				{
					load_count++;
				}
				else
				{
					load_count = 0;				
					
					if(sendSMS)
					{
						Timer timer=new Timer();
						timer.schedule(new WrapperCanvasClosure(this), 500);
						sendSMS = false;
					}
					
				}
					
				updateScreen(40);
					
			}	
			clearAllKeys();			
			// After unlocking, only exiting is offered; the unlocked game is reached on the next
			// launch through the 999 marker.
			while (main_screen == PLAY_THE_GAME)
			{		
				if (isKeyPressed(RSK))
				{
					midlet.destroyApp(true);
				}				
				
				updateScreen(40);
					
			}	
					
			clearAllKeys();
			// Two separate ifs, so a single frame can handle LSK and then RSK checks against the
			// same latest key value.
			while (main_screen == SMS_SEND_SUCESS_SCREEN)
			{	
				
				if (isKeyPressed(LSK))
				{
					changeGameState(PURCHACE_CODE_SCREEN);
				}	
				
				if (isKeyPressed(RSK))
				{
					midlet.destroyApp(true);
				}
					
				updateScreen(40);
					
			}	
					
			clearAllKeys();
			while (main_screen == TERMS_CONDITION)
			{	
				
				if (isKeyPressed(RSK))
				{
					changeGameState(GET_THE_GAME);
					
				}
				else if (isKeyPressed(UP))
				{
					if(scrollCounter>0)
					{
						scrollCounter--;
					}	
										
					clearAllKeys();
					
				}
				else if (isKeyPressed(DOWN))
				{
					// DOWN always increments scrollCounter; autoText clamps it to the last
					// scrollable line on the next paint, so pressing past the end has no visible
					// effect.
					if(scrollCounter < get_game_string.length -1)
					{
						my_index++;
					}
					
					scrollCounter++;
					clearAllKeys();
					
				}	
				
					
				updateScreen(40);
					
			}	
					
			clearAllKeys();
			while (main_screen == HELP)
			{	
				
				if (isKeyPressed(RSK))
				{
					changeGameState(PURCHACE_CODE_SCREEN);
				}
				else if (isKeyPressed(UP))
				{
					if(scrollCounter>0)
					{
						scrollCounter--;
					}	
					clearAllKeys();
					
				}
				else if (isKeyPressed(DOWN))
				{
					scrollCounter++;
					clearAllKeys();					
				}	
					
				updateScreen(40);
					
			}	
					
			clearAllKeys();
			while (main_screen == SUPPORT)
			{	
				
				if (isKeyPressed(RSK))
				{
					// BACK returns to whichever menu opened SUPPORT; any other previous_screen
					// leaves this screen showing.
					switch (previous_screen)
					{
						case MENU:
							changeGameState(MENU);
							break;
							
						case PLAY_DEMO:
							changeGameState(PLAY_DEMO);
							break;
						
						case PURCHACE_CODE_SCREEN:
							changeGameState(PURCHACE_CODE_SCREEN);
							break;
						
					}
					clearAllKeys();
					
				}
				else if (isKeyPressed(UP))
				{
					if(scrollCounter>0)
					{
						scrollCounter--;
					}
					clearAllKeys();
					
				}
				else if (isKeyPressed(DOWN))
				{
					scrollCounter++;
					clearAllKeys();
					
				}
					
				updateScreen(40);
					
			}	
			
			clearAllKeys();
				
		}	
		
	}
	
	MessageConnection smsconn = null;
	int strtX;
	int strtY;
	int currX;
	int currY;
	
	/**
	 * Opens an SMS connection to senderAddress (PHNO property, default "12345"). It sends a
	 * comma-separated payload: a fixed tag, the generated code rnd_val, iType, location_ID, the
	 * GNAME property, the IMEI and the device name. On success it stores the code, sets state 1
	 * and shows the success screen. On any exception it goes to TRY_AGAIN, and the finally block
	 * closes the connection in both cases.
	 */
	public void SMSConnection(int iType)
    {
        // Send an SMS message
        try
        { 
        	String str = "sms://"+senderAddress;
        	smsconn = null;
	        smsconn = (MessageConnection)Connector.open(str);
	        // Create a text message
	        TextMessage msg = (TextMessage)smsconn.newMessage(
	        MessageConnection.TEXT_MESSAGE);
	        msg.setAddress(str);
	        
	        // Fallbacks keep the payload from carrying "null" text: "0000" for a missing IMEI and
	        // the DT property for a missing device name.
	        if(IMEI == null)
	        	IMEI = "0000";
	        
	        if(midlet.Device_Name == null)
	        	midlet.Device_Name = device_type;
	        
	        msg.setPayloadText("SMSBUY,"+rnd_val+","+iType+","+location_ID+","+URL[GNAME]+","+IMEI+","+midlet.Device_Name);
	        smsconn.send(msg);
	        // Saving the code here is what lets ENTER_CODE_SCREEN later match the code the user
	        // receives; state 1 makes the next launch open the purchase code screen.
	        saveCode(rnd_val);
	        saveState(1);
	        sendSMS = false;
		    changeGameState(SMS_SEND_SUCESS_SCREEN);			    
        }
        catch(Exception ex)
        {
			// A failure never downgrades an earlier success: state stays 1 if a previous send
			// already worked.
			if(loadState() != 1)
			{
				saveState(0);
			}
			sendSMS = false; 	            	
        	
            changeGameState(TRY_AGAIN);
        }
        
        finally{
            if (smsconn != null) {
                try {
                    smsconn.close();
                } catch (IOException e) {
                    System.out.println("Closing connection caught: ");
                    e.printStackTrace();
                }
            }
        }
        
    }
	
	
	private static void loadPageObjects(int nextPage)
	{
	}
	
	
	int counter_drag=0;
	boolean keyispressed=false;
	int countkeypress=0;
	
	/**
	 * Records the touch start, then hit-tests the menu rows with the geometry paint last used. Row
	 * i spans shift_y-10+selection_align+i*GAP_STRING up to 20 px below
	 * shift_y+selection_align+i*GAP_STRING. With shift_y 75, selection_align 10 and GAP_STRING 35,
	 * row 1 covers y 111 to 139. A hit sets my_index and keyispressed, and count() then confirms
	 * it a few frames later.
	 */
	public void pointerPressed(int strtX, int strtY) 
	{
		
		// START DRAG
		{	
		
        	this.strtX = strtX;
			this.strtY = strtY;
			
		}
		
		// START KEYS_LOCKED	
		if(keyispressed == false)
		{
			switch (main_screen)
			{
				case MENU:
					
					for(int tempind=0; tempind < first_menu.length; tempind++)
					{
						if(strtX>0 && strtX<SCREEN_WIDTH && strtY>(shift_y-10+(selection_align)+(tempind*(GAP_STRING))) && strtY<(shift_y+(selection_align)+(tempind*(GAP_STRING))+20))
						{
							my_index = tempind;
							keyispressed = true;
							countkeypress=0;							
						}
						
					}
					break;
					
				case PLAY_DEMO:
					
					for(int temop=0; temop<first_menu.length; temop++)
					{
						if(strtX>0 && strtX<SCREEN_WIDTH && strtY>(shift_y-10+(selection_align)+(temop*(GAP_STRING))) && strtY<(shift_y+(selection_align)+(temop*(GAP_STRING))+20))
						{
							my_index = temop;
							keyispressed = true;
							countkeypress=0;
						}
						
					}
					break;
				case GET_THE_GAME:
					
					for(int ind=0; ind<get_game_string.length; ind++)
					{
						// GET_THE_GAME rows are drawn 25 px lower than the other menus, so the hit
						// band carries the same +25.
						if(strtX>0 && strtX<SCREEN_WIDTH && strtY>(shift_y-10+25+(selection_align)+(ind*(GAP_STRING))) && strtY<(shift_y+(selection_align)+25+(ind*(GAP_STRING))+20))
						{
							my_index = ind;
							keyispressed = true;
							countkeypress=0;
						}
						
					}
					
					
					break;
					
				case SMS_SEND_SUCESS_SCREEN:
					
					
					// The success screen's single row sits at yback, which paint lowers to 100 on
					// narrow screens; a tap sends raw code -6 directly instead of waiting for
					// count().
					if(strtX>0 && strtX<SCREEN_WIDTH && strtY>(yback-20+(selection_align)) && strtY<(yback+(selection_align)+30))
					{
						keyPressed(-6);
					}
					
					break;
					
				case PURCHACE_CODE_SCREEN:
					
					
					for(int i=0; i<first_menu.length; i++)
					{
						if(strtX>0 && strtX<SCREEN_WIDTH && strtY>(shift_y-10+(selection_align)+(i*(GAP_STRING))) && strtY<(shift_y+(selection_align)+(i*(GAP_STRING))+20))
						{
							my_index = i;
							keyispressed = true;
							countkeypress=0;
						}
						
					}
					
					
					break;
					
				case ENTER_CODE_SCREEN:
					
					
					// Hit band around the green code box, which paint draws at imgBox_Y+32 minus
					// 10 or 5.
					if(strtX>0 && strtX<SCREEN_WIDTH && strtY>(imgBox_Y+32-10-20) && strtY<(imgBox_Y+32-10+30))
					{
						keyPressed(-6);
					}
					
					break;
				
			}
		}
		
		// END KEYS_LOCKED	
		
		
		// SOFTKEY LEFT
		if(strtX>=0 && strtX<=60 && strtY >=SCREEN_HEIGHT-80)
		{
			keyPressed(-6);	
		}
		// SOFTKEY RIGHT
		else if(strtX>=(SCREEN_WIDTH-60) && strtX<=SCREEN_WIDTH && strtY >=(SCREEN_HEIGHT-60))
		{
			keyPressed(-7);	
		}			
	}
	
	/**
	 * Releasing the touch wipes the latest key just like a physical key release.
	 */
	public void pointerReleased(int x, int y) 
	{
		
		clearAllKeys();
	}
	
    /**
     * While checkDone is set, the raw code -7 quits at once, before any mapping. Otherwise the raw
     * code is stored and translated in place by getGameCode.
     */
    protected void keyPressed(int keyCode)
	{
    	if(checkDone==true)
    	{
	    	if(keyCode==-7)
	    	{    	
	    		midlet.destroyApp(true);
	    	}   
    	}
		keycode_rakshit_global=keyCode;
		getGameCode(keyCode);
		
	}
    
    // Purpose  : maps the raw device key code to the game key constants
    public static void getGameCode(int keyCode)
	{
    	
    	if(phoneType.equals("true"))
    	{
    		if(keycode_rakshit_global==-21)
        	{
        		keycode_rakshit_global=LSK;   
        		
        	}
        	else if(keycode_rakshit_global==21)
        	{
        		keycode_rakshit_global=LSK;     
        		
        	}
        		
        	else if(keycode_rakshit_global==-22)
        	{		
        		keycode_rakshit_global=RSK;
        		
        	}
        	else if(keycode_rakshit_global==22)
        	{		
        		keycode_rakshit_global=RSK;
    		
        	}
        	else if(keycode_rakshit_global==-1)
        	{		
        		keycode_rakshit_global=UP; 
        		
        	}
        	else if(keycode_rakshit_global==-6)
        	{		
        		keycode_rakshit_global=DOWN;
        		
        	}
    	}
    	else
    	{
    		if(keycode_rakshit_global==-1)
    		{
    			keycode_rakshit_global=UP;
    		}
    		else if(keycode_rakshit_global==-2)
    		{
    			keycode_rakshit_global=DOWN;
    		}
    		else if(keycode_rakshit_global==-3)
    		{
    			keycode_rakshit_global=LEFT;
    		}
    		else if(keycode_rakshit_global==-4)
    		{
    			keycode_rakshit_global=RIGHT;
    		}
    		else if(keycode_rakshit_global==-5)
        	{
        		keycode_rakshit_global=LSK;        		
        	}
        	else if(keycode_rakshit_global==-6)
        	{		
        		keycode_rakshit_global=LSK; 
        		
        	}
        	else if(keycode_rakshit_global==-7)
        	{		
        		keycode_rakshit_global=RSK; 
        		
        	}
    		else if(keycode_rakshit_global==35)
        	{		
    			keycode_rakshit_global=KEY_HASH;
        		
        	}
    		else if(keycode_rakshit_global==42)
        	{		
    			keycode_rakshit_global=KEY_STAR;
        		
        	}
    		else if(keycode_rakshit_global==48)
        	{		
        		keycode_rakshit_global=NUM_0;
        		m_byTextKeyIndex = KEY_CHAR_0;
        		
        	}
    		else if(keycode_rakshit_global==49)
        	{		
        		keycode_rakshit_global=NUM_1;
        		m_byTextKeyIndex = KEY_CHAR_1;
        	}
    		else if(keycode_rakshit_global==50)
        	{		
        		keycode_rakshit_global=NUM_2;
        		m_byTextKeyIndex = KEY_CHAR_2;
        		
        	}
    		else if(keycode_rakshit_global==51)
        	{		
        		keycode_rakshit_global=NUM_3;
        		m_byTextKeyIndex = KEY_CHAR_3;
        		
        	}
    		else if(keycode_rakshit_global==52)
        	{		
        		keycode_rakshit_global=NUM_4;
        		m_byTextKeyIndex = KEY_CHAR_4;
        		
        	}
    		else if(keycode_rakshit_global==53)
        	{		
        		keycode_rakshit_global=NUM_5;
        		m_byTextKeyIndex = KEY_CHAR_5;
        		
        	}
    		else if(keycode_rakshit_global==54)
        	{		
        		keycode_rakshit_global=NUM_6;
        		m_byTextKeyIndex = KEY_CHAR_6;
        		
        	}
    		else if(keycode_rakshit_global==55)
        	{		
        		keycode_rakshit_global=NUM_7;
        		m_byTextKeyIndex = KEY_CHAR_7;
        		
        	}
    		else if(keycode_rakshit_global==56)
        	{		
        		keycode_rakshit_global=NUM_8;
        		m_byTextKeyIndex = KEY_CHAR_8;
        		
        	}
    		else if(keycode_rakshit_global==57)
        	{		
        		keycode_rakshit_global=NUM_9;
        		m_byTextKeyIndex = KEY_CHAR_9;
        		
        	}        
        		
    	}
    	
    	
	}
    
    /**
     * Releasing any key clears the latest key, so a loop only sees a key while it is held or until
     * a handler clears it.
     */
    protected void keyReleased(int keyCode)
	{
    	
    	clearAllKeys();   
    	
	}
    
    // Purpose  : to unset all the keys
	private static void clearAllKeys()
	{
		//LSK,MSK,RSK flushing
		keycode_rakshit_global=-1;
		//Genral pad keys flushing
		keyStatus = 0;
	}
	
	// Purpose  : To check for any key press
	public static boolean isAnyKeyPressed()
	{
		return (keyStatus > 0);	
	}
	
	
	
	// Purpose  : To check individual key press
	public static boolean isKeyPressed(int key)
	{
		// Only one key is tracked, so a later press replaces an earlier unhandled one.
		if(key==keycode_rakshit_global)
		return true;
		else
		return false;
	}
	
	public static String LSKButton = "";
	public static String RSKButton = "";
	
	public static int keycode_rakshit_global;
	public int delay=40;
	public static final int KEY_EVENT_DELAY_FACTOR = 8;
	public static int key_events_delay = 0;
	
	/**
	 * Stores soft-key label text in the static fields.
	 */
	public static void myAddCommands(String text1, String text2)
	{
		LSKButton = text1;
		RSKButton = text2;
	}
	/**
	 * Counts key_events_delay down to 0. It repaints synchronously with serviceRepaints only while
	 * drawpaint is set, then sleeps. Thread.sleep is static, so it pauses the calling polling
	 * thread whatever gameThread holds; interruptions are ignored.
	 */
	public void updateScreen(int time_del)
	{
		if (key_events_delay > 0)
		{
			key_events_delay--;
		}
		if(drawpaint)
		{
			repaint();
			serviceRepaints();
		}	
	
		try 
		{
			gameThread.sleep(time_del);
			
		} 
		catch (Exception e)
		{
			
		}
	} 
	
		
	
	public String getAppProperty(String read_tag)
	{
		return midlet.getAppProperty(read_tag);
	}
	
	

	public int freeTrails = 1;
	int buyCode = 5;	
	public String location_ID = "OVITNB_DY";
	
	public static  String phoneType= "false";
	public static  String device_type= "";
	String IMEI = "";
	
	int cheat  = 0;
	public static final int GNAME = 3;
	public static final int BUY = 1;
	
	/**
	 * Reads application properties with fallbacks: CHET, GNAME into URL[3], PHNO, FREE_TRAILS
	 * (default 3), buyCode (default 3), LOCATION_ID, MOTO (default "false"), DT, TT demo minutes
	 * (default 2), and the IMEI from the midlet. Numeric properties must be plain decimal
	 * integers, since a failed Integer.parseInt throws out of this method and out of the
	 * constructor.
	 */
	public void Wrapper_midlet_cons() 
	{			
		//Free trial Cheat		
		String cheat_code=getAppProperty("CHET");
		if(cheat_code != null)
		{
			if(cheat_code.equals("true"))
			{
				cheat = 1;
			}
		}	
		
		URL[GNAME] = getAppProperty("GNAME");
		
		String SENDER_ID=getAppProperty("PHNO");
		if(SENDER_ID != null)
			senderAddress = SENDER_ID;
		
		if(getAppProperty("FREE_TRAILS") != null)
		{				
			freeTrails  =  Integer.parseInt(getAppProperty("FREE_TRAILS"));
		}
		else
		{
			freeTrails = 3;
		}
		
		if(getAppProperty("buyCode") != null)
		{
			buyCode =  Integer.parseInt(getAppProperty("buyCode"));
		}
		else
		{
			buyCode = 3;
		}
		
		if(getAppProperty("LOCATION_ID") != null)
		{
			location_ID =  getAppProperty("LOCATION_ID");				
		}
		else
		{
			location_ID = "OVITNB_DY";
		}
		
		
		phoneType=getAppProperty("MOTO");
		if(phoneType==null)
			phoneType= "false";
		
		device_type= getAppProperty("DT");
		
		if(getAppProperty("TT") != null)
		{				
			totaltime =  Integer.parseInt(getAppProperty("TT"));
		}
		else
		{
			totaltime = 2;
		}
		
		IMEI = midlet.IMEI_number();
		
	}
	
	/**
	 * Sets up screen metrics and the code-entry TextBox and reads properties. A stored 999 in
	 * TNB_B skips the menu entirely. Otherwise it starts the polling thread, resets the trial
	 * counter, chooses the starting screen from the SMS state and prepares the six-digit purchase
	 * code.
	 */
	public Wrapper_Canvas(WrapperMidlet midlet)
	{		
		current_time = System.currentTimeMillis();
		// Computed before Wrapper_midlet_cons runs, so this uses the field default of 1 minute;
		// the PLAY action recomputes the deadline with the property value.
		MAX_TIME = ((totaltime*60*1000)+current_time);
		
		this.midlet = midlet;
		
		this.setFullScreenMode(true);
		SCREEN_WIDTH = this.getWidth();
		SCREEN_HEIGHT = this.getHeight();
		unlock=new TextBox("Enter unlock code here", "", 6, TextField.NUMERIC);
		cmdRight=new Command("BACK",     Command.EXIT,1);
		cmdLeft=new Command("OK",Command.OK, 0);
		
		// Row spacing and line height by screen height: 400 and above 45/20, 241 to 399 35/17, 160
		// and below 13/13, otherwise 22/14.
		if(SCREEN_HEIGHT>=400)
		{
			GAP_STRING = 45;
			LINEGAP = 20;
			
		}
		else if(SCREEN_HEIGHT > 240)
		{
			GAP_STRING = 35;
			LINEGAP = 17;
			
		}
		else if(SCREEN_HEIGHT <=160)
		{
			LINEGAP = 13;
			GAP_STRING = 13;
		}
		else
		{
			LINEGAP = 14;
			GAP_STRING = 22;

			
		}
		
		TRY_BUY_Count = 0;
		
		Wrapper_midlet_cons(); 
		int read_count=myLoadGameData();
		
		
		if(read_count == PERCHES_GAME_LIFE_TIME)
		{	
			checkDone = true; 
			threadFlag = false;
			// Screen 0 matches no polling loop and no paint case, but no thread is started on this
			// path.
			changeGameState(0);
			midlet.loadDeveloperMidlet();
		}			
		else
		{	
			try
			{
				gameThread = new Thread(this);
								
				this.threadFlag = true;
				gameThread.start();
				
				Display.getDisplay(this.midlet).setCurrent(this);
	            repaint();
	            serviceRepaints();
	            
	            checkDone = false;
	            // Overrides the FREE_TRAILS property, so exactly one trial is offered per launch.
	            freeTrails =1;
	            // Zeroing the stored counter on each launch makes every start begin with its one
	            // trial unused.
	            saveTrails(0);
	            trailCount = loadTrails();
	            
	            int successKey = loadState();
	            
	            // State 1 means an SMS purchase request already succeeded, so the user starts at
	            // the purchase code screen.
	            if(successKey == 1)
	            {
	            	changeGameState(PURCHACE_CODE_SCREEN);
	            }
	            else
	            {
	            	if(freeTrails - trailCount>0)
		            {
		            }
	            }
	                                
	            
	            
				random = new Random();
				rnd_val =0;
				rnd_val =loadCode();
				
				// Keeps an earlier stored code of six digits; a missing code (0) or a failed read
				// (-1) gets a fresh value in 100000 to 999999.
				if(rnd_val<100000)
				{
					rnd_val = rndBetween(100000, 999999);
				}
				System.out.println("rnd_val...."+rnd_val);
			}
			
			catch (Exception e)
			{
				
				e.printStackTrace();
				System.out.println(" error in else  ");
				
			}
		
		}
		// Set on both paths so updateScreen starts repainting.
		drawpaint=true;	
		
	}
	
	String[] array=new String[5];
	
	public long current_time = 0;
	
	public void alert(String head,String mess)
	{
	}
	int change_count=0;
		
	public static final int SELECT=20;
	public static final int EXIT=21;
 	public static final int BACK=22;
 	public static final int OK=23;
 	public static final int BACKLEFT=24;
 	
	/**
	 * The second setColor replaces the white, so the background fills with RGB (0,100,150); the
	 * dotted stroke affects only lines, not fillRect.
	 */
	public void draw_bg(Graphics g)
	{
		g.setColor(0xffffff);
		g.setColor(0, 100, 150);
		
		g.setStrokeStyle(Graphics.DOTTED);
		
		g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
		
		
	}
	
	/**
	 * Draws only the listed labels, so passing "" for a side leaves that soft key blank; the left
	 * label sits at x 2 and the right at SCREEN_WIDTH-40, 13 px above the bottom.
	 */
	public void drawKEY(Graphics g,String LKEY,String RKEY)
	{
		
        if(LKEY.equals("RETRY")||LKEY.equals("SELECT")||LKEY.equals("OK"))
		{
			Wrapper_Font.drawString_white(g,""+LKEY,2,(SCREEN_HEIGHT-13), SCREEN_WIDTH,SCREEN_HEIGHT,1);		
		}
		
		if(RKEY.equals("EXIT")||RKEY.equals("BACK"))
		{
			Wrapper_Font.drawString_white(g,""+RKEY,SCREEN_WIDTH-40,(SCREEN_HEIGHT-13), SCREEN_WIDTH,SCREEN_HEIGHT,1);
		}	
	}
	//Menu String
	String[]first_menu = {
			"GET THE GAME",
			"PLAY DEMO",
			"SUPPORT",		
			"EXIT"
			
			
			};
	/**
	 * Row order must match the PLAY_DEMO switch cases in run.
	 */
	String[]playdemo_string = {		
			"PLAY",			
			"GET THE GAME",
			"SUPPORT",
			"EXIT"			
		};
	/**
	 * Row order must match the GET_THE_GAME switch: 0 buy, 1 terms, 2 exit.
	 */
	String[]get_game_string = {		
			"GET THE GAME",
			"T&C",
			"EXIT"			
		};
	String[]get_perches_string = {		
			"ENTER PURCHASE CODE",
			"RESEND THE CODE",
			"HELP",
			"SUPPORT"
			
		};
	
	String[]retry_string = {		
			"TRY AGAIN"			
		};
	
	/**
	 * Screen identifiers stored in main_screen; each has one polling loop in run and one case in
	 * paint.
	 */
	public static final int MENU = 1;
	public static final int PLAY_DEMO = 2;
	public static final int GET_THE_GAME = 3;
	public static final int SUPPORT = 4;
	public static final int TERMS_CONDITION = 5;
	public static final int SMS_SEND_SCREEN = 6;
	public static final int SMS_SEND_SUCESS_SCREEN = 7;
	public static final int PURCHACE_CODE_SCREEN = 8;
	public static final int ENTER_CODE_SCREEN = 9;
	public static final int HELP = 10;
	public static final int TRY_AGAIN = 11;
	public static final int PLAY_THE_GAME = 12;
	public static final int WRONG_CODE_SCREEN = 13;
	int rnd_val;
	
	/**
	 * Four digit slots plus one spare; entry stops accepting input once m_iNameIndex reaches 4.
	 */
	static final int MAX_NETID_LEN = 4;
	public static char[] m_strNameID = new char[MAX_NETID_LEN+1];
	public static byte m_iNameIndex =0;
	private static long m_lLetterTime;
	public static byte m_iLastTextKey;
	static final int LETTER_TIME = 50;
	static String search_User="";
	static boolean inter_any_key=false;
	public int counter_name=0;	
	public int imgBox_X=50;
	public int imgBox_Y=100;
	public int optionSel=0;

	public int shifty=5;
	
	static Random random;		
	boolean sendSMS = false;
	boolean sendWEB = false;
	
	/**
	 * Draws the code text from the TextBox inside the green box drawn by the ENTER_CODE_SCREEN
	 * case.
	 */
	public void drawSearchScreen(Graphics g)
	{			
		if(search_User!=null && search_User!="")
		{
			Wrapper_Font.drawString(g, ""+search_User,imgBox_X+50+4, imgBox_Y+32+ 4 , 2, SCREEN_WIDTH, SCREEN_HEIGHT, 1);
		}	
	}
	
	/**
	 * Digit entry with auto-advance. A filled slot moves the cursor on once LETTER_TIME (50 ms)
	 * has passed since the last digit. A different digit key also moves it on at once. Example:
	 * pressing 1 puts '1' in slot 0, a later frame moves to slot 1, and pressing 1 again writes
	 * '1' there.
	 */
	public void entry()
	{
		// move to the next position once the letter delay has passed
		if(m_iNameIndex < MAX_NETID_LEN)
		{
			if(m_strNameID[m_iNameIndex + 0] != 0)
			{
				if(System.currentTimeMillis() - m_lLetterTime >= LETTER_TIME)
				{
					m_iNameIndex++;
				}
			}
		}	
		
		if(optionSel == 0)
		{
			if(isKeyPressed(NUM_1) || isKeyPressed(NUM_2) || isKeyPressed(NUM_3) || isKeyPressed(NUM_4) || isKeyPressed(NUM_5) || isKeyPressed(NUM_6) || isKeyPressed(NUM_7) || isKeyPressed(NUM_8) || isKeyPressed(NUM_9) || isKeyPressed(NUM_0))
			{
	                {
	                    if(m_iLastTextKey != m_byTextKeyIndex)
						{
							if(m_strNameID[m_iNameIndex + 0] != 0)
							{
								m_iNameIndex++;
							}
						}

						// Stops writing once all four slots are used, which keeps the index inside
						// the five-char buffer.
						if(m_iNameIndex >= MAX_NETID_LEN)
						{
							return;
						}

						m_strNameID[m_iNameIndex] = keyCharVal( m_byTextKeyIndex,m_strNameID[m_iNameIndex]);

						m_iLastTextKey = m_byTextKeyIndex;
						m_lLetterTime = System.currentTimeMillis();
	                    
	                }
			}	
		}	
						
		clearAllKeys();
	}

	// returns the next character mapped to the key, cycling through its characters
	public static char keyCharVal(int keycodeRakshit, int par1)
	{
		if(keycodeRakshit == -1)
		{
			return 0;
		}

		for(int charIndex = 0; charIndex < KEY_CHAR_MAP[keycodeRakshit].length; charIndex++)
		{
			if(par1 == KEY_CHAR_MAP[keycodeRakshit][charIndex])
			{
				return charIndex == KEY_CHAR_MAP[keycodeRakshit].length - 1 ? KEY_CHAR_MAP[keycodeRakshit][0] : KEY_CHAR_MAP[keycodeRakshit][charIndex + 1];
			}
		}

		return KEY_CHAR_MAP[keycodeRakshit][0];
	}
	/**
	 * Asks the platform to open the URL, then quits; any exception, including a refused request,
	 * is swallowed and the app keeps running.
	 */
	public void PLATFORMRequest(String url)
	{
		try 
		{
			midlet.platformRequest(url);
			midlet.destroyApp(true);
		}
		catch (Exception e) 
		{
			
		}
	}
	int shift_y=75;
	int selection_align=10;
	
	boolean drawpaint=false;
	
	
	// a touched menu item is selected after a few frames
	public void count()
	{
		if(keyispressed==true)
		{
			if(countkeypress>3)
			{
				keyispressed=false;
				countkeypress=0;	
				keyPressed(-6);
				
			}
			else
			{
				countkeypress++;
			}	
		}		
	}
	
	int yback = 140;
	/**
	 * Draws the screen named by main_screen. It picks the price label from buyCode: 3 gives 30, 5
	 * gives 50, 9 or 99 gives 99, and anything else 30. It draws only while drawpaint is set, and
	 * shows a wait screen while checkDone is set. Exceptions are printed and the frame is left as
	 * drawn.
	 */
	public void paint(Graphics g) 
	{
		try
		{
			String strPrice = "30";
			
			int fontType = 1;
			
			if(buyCode == 3)
			{
				strPrice = "30";
			}
			else if(buyCode == 5)
			{
				strPrice = "50";
			}
			else if(buyCode == 99 || buyCode == 9)
			{
				strPrice = "99";
			}
			
			
			if(SCREEN_WIDTH <= 128)
			{
				fontType = 0;
				
				// Permanently lowers the code box on screens 128 px wide or less; the touch band
				// in pointerPressed moves with it.
				imgBox_Y = 45;
			}
		
			if(this.drawpaint)
			{
				SCREEN_WIDTH  = this.getWidth();
				SCREEN_HEIGHT = this.getHeight();
							
							
				if(!checkDone)
				{											
					// autoText draws through this stored reference, so it is only valid while
					// paint is running.
					krishna_Graphics = g;
					
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.setColor(0);
                    g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
                    
                
					//Draw Back 
					draw_bg(g);
					
					
					// Layout values are reset every frame and written to fields; pointerPressed
					// hit-tests with whatever the last paint left.
					int selection_height = 25;
					 shift_y=75;
					selection_align=10;
					int text_align = 20;
					
					if(SCREEN_WIDTH <= 128)
					{
						shift_y= 55;
						selection_height = 15;
						selection_align= 5;
						
					}
					else if(SCREEN_WIDTH <= 208 && SCREEN_WIDTH != 180)
					{
						shift_y= 75;
						text_align = 8;
					}
					
					if(SCREEN_HEIGHT <= 160)
					{
						text_align = 6;
					}
					else if(SCREEN_HEIGHT <= 208)
					{
						text_align = 10;
					}
					else if(SCREEN_HEIGHT <= 320)
					{
						text_align = 20;
					}
					
					switch (main_screen)
					{
						case MENU:
							
							count();
							
							for(int i=0; i<first_menu.length; i++)
							{
								if(i==my_index)
								{
									g.setColor(0x00ff00);
									g.fillRect(0,shift_y-shifty+(my_index*GAP_STRING), SCREEN_WIDTH, selection_height);
									
									Wrapper_Font.drawString(g,""+first_menu[my_index], 0,shift_y+selection_align+(my_index*GAP_STRING),2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
							    }
								else	
								{
									Wrapper_Font.drawString(g, ""+first_menu[i], 0,shift_y+selection_align+(i*GAP_STRING),2, SCREEN_WIDTH, SCREEN_HEIGHT, fontType);
								}
							}
							drawKEY(g,"SELECT","");
							break;
							
							
						case PLAY_DEMO:
							
							int oldTrial = freeTrails;
							trailCount = loadTrails();
							
							int trailsRemian = 0;
							
							if(trailCount > 0)
							{
								 trailsRemian = freeTrails - trailCount;
							}					
							autoText("You can play this demo for "+totaltime+" Minutes",SCREEN_WIDTH,8,5,0,fontType);
															
							count();
							
							for(int i=0; i<playdemo_string.length;i++)
							{
							    if(i==my_index)
								{
							    	
									g.setColor(0x00ff00);
									g.fillRect(0,shift_y-shifty+(my_index*GAP_STRING), SCREEN_WIDTH, selection_height);
									
									Wrapper_Font.drawString(g,""+playdemo_string[my_index], 0,shift_y+selection_align+(my_index*GAP_STRING),2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
								}
								else	
								{
									Wrapper_Font.drawString(g, ""+playdemo_string[i], 0,shift_y+selection_align+(i*GAP_STRING),2, SCREEN_WIDTH, SCREEN_HEIGHT, fontType);
								}
							}
							
							drawKEY(g,"SELECT","");
							
							break;
					
						case GET_THE_GAME:
														
							int extraWidth = 0;
							int tStartY=10;
							if(SCREEN_WIDTH <= 128)
							{
								shift_y= 45;
								extraWidth = 55;
								
								tStartY=0;
							}
							
							// The 180x320 case pushes GET_THE_GAME rows lower to clear the price
							// text.
							if(SCREEN_WIDTH == 180 && SCREEN_HEIGHT == 320)
							{
								shift_y= 85;
							}
							
							autoText("This game will cost Rs. "+strPrice+" + SMS charge of Rs. 3 to purchase. ", SCREEN_WIDTH+extraWidth, 8,tStartY,0, 1);
							
							count();
							
							for(int i=0; i<get_game_string.length;i++)
							{
							    if(i==my_index)
								{
									g.setColor(0x00ff00);
									g.fillRect(0,shift_y+25+(my_index*GAP_STRING)-shifty, SCREEN_WIDTH,selection_height);
									
									Wrapper_Font.drawString(g,""+get_game_string[my_index], 0,shift_y+selection_align+25+(my_index*GAP_STRING),2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
								}
								else	
								{
									Wrapper_Font.drawString(g, ""+get_game_string[i], 0,shift_y+selection_align+25+(i*GAP_STRING),2, SCREEN_WIDTH, SCREEN_HEIGHT, fontType);
								}
							}
							
							// The BACK label appears only when the RSK handler in run would act on
							// it.
							if((freeTrails - trailCount)>0)
							{
								drawKEY(g,"SELECT","BACK");
							}
							else
							{
								drawKEY(g,"SELECT","");
							}										
							
						    break;
					    
						case SUPPORT:					
							
							if(SCREEN_WIDTH <= 208 && SCREEN_WIDTH != 180)
							{						
								autoText("Info and customer care support  @ vendor.example",SCREEN_WIDTH,12,40,0,fontType);
									
							}						
							else
							{				
								autoText("Info and customer care support@vendor.example",SCREEN_WIDTH,12,40,0,fontType);
								
							}
							
							drawKEY(g,"","BACK");	
							break;
						
						case TERMS_CONDITION:
							
							autoText("The cost of full version of this game is Rs. "+strPrice+". SMS charge of Rs. 3 to obtain the unlocking code. You will receive a SMS, follow the instruction to complete the purchase process. You must have sufficient balance to process your order.",SCREEN_WIDTH,text_align, 10,0,1);
							
							drawKEY(g,"","BACK");	
							break;
						
						case SMS_SEND_SCREEN:
							
							autoText("Please wait... Purchase in progress",SCREEN_WIDTH,12,40,0,fontType);
							
							draw_progress_Bar_Animation(g);
							
							break;
							
						// yback is shared with the pointer hit band for the success screen's
						// single row.
						case SMS_SEND_SUCESS_SCREEN:
							if(SCREEN_WIDTH <= 128)
							{						
								shift_y = 25;
								yback=100;
							}
							
							autoText("Operation successful, you will receive a SMS with the pin code within 5 minutes.",SCREEN_WIDTH,12,15,0,fontType);
							g.setColor(0x00ff00);
							g.fillRect(0,yback-shifty, SCREEN_WIDTH, selection_height);
							
							Wrapper_Font.drawString(g,""+"Back to main menu", 0,yback+selection_align,2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
							drawKEY(g,"SELECT","EXIT");																				
									
							break;	
							
						case PURCHACE_CODE_SCREEN:				
	
							count();
							
							for(int i=0; i<get_perches_string.length;i++)
							{
							    if(i==my_index)
								{
									g.setColor(0x00ff00);
									g.fillRect(0,shift_y+(my_index*GAP_STRING)-shifty, SCREEN_WIDTH,selection_height);
									Wrapper_Font.drawString(g,""+get_perches_string[my_index], 0,shift_y+selection_align+(my_index*GAP_STRING),2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
								}
								else	
								{
									Wrapper_Font.drawString(g, ""+get_perches_string[i], 0,shift_y+selection_align+(i*GAP_STRING),2, SCREEN_WIDTH, SCREEN_HEIGHT,fontType);
								}
							}
							
							drawKEY(g,"SELECT","EXIT");
																		
							break;
					
						case ENTER_CODE_SCREEN:				
	
							int x=10;
							if(SCREEN_WIDTH <= 128)
							{						
								imgBox_Y = 45;
								x = 5;
							}
							autoText("Enter the purchase code here",SCREEN_WIDTH,12,selection_align+30,0,fontType);
							
							g.setColor(0x00ff00);
							// The box sits at imgBox_Y+32-x, with x 10 normally and 5 on narrow
							// screens.
							g.fillRect(0,imgBox_Y+32-x, SCREEN_WIDTH,selection_height);
							drawSearchScreen(g);
							
							drawKEY(g,"SELECT","BACK");
																
							break;
					
						case HELP:
							
							autoText("You must have sufficient balance to process your order.",SCREEN_WIDTH,12, 40,0,fontType);
							
							drawKEY(g,"","BACK");	
							
							break;
							
						case TRY_AGAIN:
							
							if(SCREEN_WIDTH <= 208 && SCREEN_WIDTH != 180)
							{						
								autoText("The purchase could not be completed. Please make sure you are connected to a network and have sufficient balance.",SCREEN_WIDTH,20,0,0,fontType);
									
							}						
							else
							{				
								autoText("The purchase could not be completed. Please make sure you are connected to a network and have sufficient balance.",SCREEN_WIDTH,12,40,0,fontType);
								
							}							
							drawKEY(g,"RETRY","EXIT");
								
							break;
							
						case WRONG_CODE_SCREEN:
							
									
									autoText("INVALID CODE",SCREEN_WIDTH,12,SCREEN_HEIGHT/2,0,fontType);
									
									drawKEY(g,"RETRY","EXIT");
														
							break;		
								
						case PLAY_THE_GAME:
							
								autoText("Operation successful .",SCREEN_WIDTH,12,20,0,fontType);
								
								if(SCREEN_WIDTH <= 176)
								{
									Wrapper_Font.drawString(g,"Press Exit ", 0,shift_y+30,2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
									Wrapper_Font.drawString(g,"Then Play again", 0,shift_y+60,2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
								}
								else
								{								
									g.setColor(0x00ff00);
									g.fillRect(0,shift_y-shifty+30, SCREEN_WIDTH,selection_height);
									
									Wrapper_Font.drawString(g,"Press Exit then Play again", 0,shift_y+selection_align+30,2, SCREEN_WIDTH,SCREEN_HEIGHT, fontType);
								}
								drawKEY(g,"","EXIT");
							break;
						
						default:
							break;
										
					}	
				}
				else
				{					
					g.setColor(0);
					g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
					g.setColor(0xffffff);
					// Anchor HCENTER|TOP centres the text on the screen's midline; the Exit hint
					// uses 20, TOP|LEFT, matching the raw -7 quit in keyPressed.
					g.drawString("Please wait....", SCREEN_WIDTH/2, SCREEN_HEIGHT/2, Graphics.HCENTER|Graphics.TOP);
					g.drawString("Exit", SCREEN_WIDTH-40, SCREEN_HEIGHT-25, 20 );
				}	 
			}  
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			System.out.println("error in paint ");
		}
	  }
	
/**
 * Writes x as a decimal string into record 1 of TNB_B, creating the store and record if needed. It
 * holds either the remaining trial count or the lifetime marker 999, and errors are swallowed.
 */
public void mySaveGameData(int x)
{	
	int levelNoTemp=x;
	
	if(x == PERCHES_GAME_LIFE_TIME)
	{
		levelNoTemp=PERCHES_GAME_LIFE_TIME;
	}
	
	byte[] byte_value;
	try
	{
		RecordStore _rs = RecordStore.openRecordStore("TNB_B", true);
		byte_value=(""+levelNoTemp).getBytes();
		if(_rs.getNumRecords()>0)
		{
			_rs.setRecord(1,byte_value, 0, byte_value.length);
		}
		else
		{
			_rs.addRecord(byte_value, 0, byte_value.length);
		}
			
			_rs.closeRecordStore();
  	}
	catch (Exception e)
	{
	}
}
/**
 * Returns the stored number, 0 for an empty store, or -1 if opening, reading or parsing fails; the
 * constructor treats only 999 as purchased.
 */
public int myLoadGameData()
{
	try
	{
			RecordStore _rs = RecordStore.openRecordStore("TNB_B", true);
			int value;
			if(_rs.getNumRecords()>0)
			{
				byte recvData[] = _rs.getRecord(1);
				String str= new String(recvData);
				value = Integer.parseInt(str);
			}
			else
			{
				value = 0;
			}
			 
			_rs.closeRecordStore();
			return value;
  	}
	catch (Exception e)
	{
		    return -1;
		
	}
}

	// draws word-wrapped text with scroll arrows; x is the number of visible lines, y the top position
	public void autoText(String my_string,int width,int x,int y,int f,int fontType)
	{
		if(fontType == 1)
			charw = 10;
		else
			charw = 6;
		
		
		char[] strArr = my_string.toCharArray();
		int l = my_string.length();
		// Line capacity grows with text length over width, plus 50 spare entries.
		int[] lineStart = new int[l*charw/width+50];
		int[] lineWidth = new int[lineStart.length-1];
		// -1 makes the first substring start at index 0; later entries point at the separating
		// space, which the +1 skips.
		lineStart[0] = -1;
		int lineW = 0;
		int line = -1;
		
		for(int i=0;i<l;i++)
		{
			if(strArr[i] != ' ' && strArr[i] != '^') lineW += charw+1;
			
			if(i == l-1 || strArr[i] == ' ' || strArr[i] == '^')
			{
				if(line != -1 && lineWidth[line]+lineW+8 <= width) 
					lineWidth[line] += charw;
				else
					line++;
				lineWidth[line] += lineW;
				
				// For the last character the end is stored past it so substring keeps it; for a
				// space it is stored at the space so the next line starts after it.
				lineStart[line+1] = i == l-1?i+1:i;
				lineW = 0;	
				
				if(strArr[i] == '^')
				{
					strArr[i] = ' ';
					line++;
				}
			}
		}
		
		Object temp = null;
		StringBuffer Stemp = new StringBuffer(0);
		
		if(scrollCounter < 0) scrollCounter = 0;
		if(line >= x)
		{
			if(scrollCounter >= line-x) scrollCounter = line-x;
		}
		else
			scrollCounter = 0;
		anchor = 20;
		
		krishna_Graphics.setColor(255, 0, 0);
		
		// A small triangle left of centre at the bottom appears when rows are scrolled off the
		// top.
		if(scrollCounter > 0)
		{
			int tx = SCREEN_WIDTH/2 - 10;
			int ty = SCREEN_HEIGHT - 10;
			krishna_Graphics.drawLine(tx, ty+4, tx+9, ty+4);
		    krishna_Graphics.drawLine(tx+1, ty+3, tx+1+7, ty+3);
			krishna_Graphics.drawLine(tx+2, ty+2, tx+2+5, ty+2);
			krishna_Graphics.drawLine(tx+3, ty+1, tx+3+3, ty+1);
			krishna_Graphics.drawLine(tx+4, ty+0, tx+4+1, ty);
		}	
		
		// A second triangle right of centre appears when rows remain below.
		if(scrollCounter < line-x)
		{
			int tx = SCREEN_WIDTH/2 + 10;
			int ty = SCREEN_HEIGHT - 10;
			krishna_Graphics.drawLine(tx, ty, tx+9, ty);
			krishna_Graphics.drawLine(tx+1, ty+1, tx+1+7, ty+1);
			krishna_Graphics.drawLine(tx+2, ty+2, tx+2+5, ty+2);
			krishna_Graphics.drawLine(tx+3, ty+3, tx+3+3, ty+3);
			krishna_Graphics.drawLine(tx+4, ty+4, tx+4+1, ty+4);
		}
		for(int i=scrollCounter;i<=scrollCounter+x;i++)
		{
			if(f == -1)
			{
				anchor = 20;
				startPos = 10;
			}
			if(f == 17)
			{
				anchor = 17;
				startPos = SCREEN_WIDTH >> 1;
			}
			if(f == 0)
			{
				anchor = 0;
				startPos = 60;
			}
			
			if(f == 15)
			{
				anchor = 20;
				startPos = 10;
			}
			
			// Skips row numbers past the last line, so short texts draw only their own lines.
			if(i<line+1 && i > -1)
			{
				Stemp.setLength(0);
				Stemp.insert(0,my_string.substring(lineStart[i]+1,lineStart[i+1]));
				if(Stemp.length() > 0)
				{
					// A leading '~' centres the line when f is -1; with f -1 the marker is deleted
					// before drawing.
					if(Stemp.charAt(0) == '~')
					{
						if(f == -1)
						{
							Stemp  = Stemp.deleteCharAt(0);
							anchor = 17;
							startPos = SCREEN_WIDTH >> 1;
						}
						if(f == 17)
						{
							anchor = 17;
							startPos = SCREEN_WIDTH >> 1;
						}
						if(f == 20)
						{
							anchor = 20;
							startPos = 10;
						}
					}
				}
				//------------- Drawing AutoTExt ----------------
				if(SCREEN_WIDTH <= 128)
				Wrapper_Font.drawString_black(krishna_Graphics, ""+Stemp.toString(),(SCREEN_WIDTH - Wrapper_Font.width_String_black(Stemp.toString()))/2,y+((i-scrollCounter)*LINEGAP)+10, SCREEN_WIDTH, SCREEN_HEIGHT, fontType);
				else
				Wrapper_Font.drawString(krishna_Graphics, ""+Stemp.toString(), (SCREEN_WIDTH-Stemp.toString().length())/2+5,y+((i-scrollCounter)*LINEGAP)+10,17, SCREEN_WIDTH, SCREEN_HEIGHT, fontType);
						
			}
		}
	}
	
	/**
	 * Cycles spinnerHour through 0 to 11, one step per call from the SMS sending loop.
	 */
	public void spiner_move()
	{
		
		spinnerHour++;
		
		if(spinnerHour > 11)
		{
			spinnerHour = 0;
		}
	}
	
	/**
	 * Draws 12 dots at the p_x/p_y points near the bottom centre. Dot i takes point
	 * (i+spinnerHour-1) mod 12, so the colour ramp rotates one place per step. Red rises from 20
	 * to 240 while green and blue fall from 65 to 10. Example: spinnerHour 3, i 12 gives 14,
	 * beyond 11, so point 2.
	 */
	protected void draw_progress_Bar_Animation(Graphics g)
	{
		//drawing Animation for progress bar

		int val = 5;
		for(int i=1; i<=12; i++)
		{
			int aR = 0 + (i*20);
			int aG = 70 - (i*5);
			int aB = 70 - (i*5);
			
			int ax =0;
			int ay =0;
			
			if(i+spinnerHour-1 <=11)
			{
				ax = p_x[i+spinnerHour -1];
				ay = p_y[i+spinnerHour -1];
			}
			else
			{
				ax = p_x[i+spinnerHour -1 -12];
				ay = p_y[i+spinnerHour -1-12];
			}
					
			int w  = val;
			int h  = val;

			ax = ax+(SCREEN_WIDTH/2-10-4);
			ay = ay+(SCREEN_HEIGHT-34);
			
			int radius = w;
			
			// The clip reaches 10 px below the screen so the bottom row of dots is not cut off.
			g.setClip(0,0,SCREEN_WIDTH, SCREEN_HEIGHT+10);
			g.setColor(aR,aG,aB);
			
			g.fillRoundRect(ax,ay, val,val, radius,radius);
		}
	}
	
	/**
	 * Twelve points on a ring of radius about 10 around (11,11), indexed together with p_y.
	 */
	public static final int[] p_x = {  11, 16, 20, 21,20,16,
        11, 6, 2, 1, 2,6
    };
	public static final int[] p_y = {   1, 2, 6, 11,16,20,
        21, 20, 16, 11, 6,2
    };
	
	
	private static int spinnerHour = 0;
	
	public static long startTime;
	public static long endTime;
	
	public static int Toatal_time = 50;
	
	/* Screen Constants */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	
	public static Graphics krishna_Graphics;
	public static final Font 	system_font_plain_small 	= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			
	public static final Font	system_font_bold_small  	= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		
	
	
	/* Tracks the Midlet object */
	public static WrapperMidlet midlet;
	
	
    /* Threading Instances */
    Thread gameThread;
   
    Alert alert;    
    public static boolean threadFlag = false;
    public static String RESPONCE_VALUE = null;
	
	
	public static int GAP_STRING=35;
	
   
	/**
	 * Value in TNB_B that marks the full game as bought; any other value is a remaining trial
	 * count.
	 */
	public static final int PERCHES_GAME_LIFE_TIME = 999;
	public static final int PERCHES_GAME_ONE_TIME =  1;
	
	
	public static int charw=7;
	public static int charh=9;
	public static final int Font_Width=5;
	public static final int RETRY= 6;
	public static int LINEGAP= 14;
	
	
	//Menu varible
	//---------------
	public static int main_screen= MENU;
	public static int previous_screen;
	public static int my_index = 0;
	public static int selectionBox_X = 40;
	
	/**
	 * Shared by all text screens and not reset by changeGameState; autoText clamps it to each
	 * text's line count.
	 */
	static int scrollCounter=0;
	public static int anchor=20;
	public static int startPos=10;
	
	public static int load_count=0;
	public static int TRY_BUY_Count=0;
	
	public static final int GANME = 3;
	
	/**
	 * True while the developer midlet runs or the game is bought; it switches paint to the wait
	 * screen and makes raw -7 quit.
	 */
	static boolean checkDone=false;
	
	public static String[] URL = new String[10];
	
		 /**
		  * Same one-record pattern as mySaveGameData, on the TNB_trails store that counts used
		  * trials.
		  */
		 public void saveTrails(int levelNo)
		{	
			byte[] byte_value;
			try
			{
				RecordStore _rs = RecordStore.openRecordStore("TNB_trails", true);
				
						
				byte_value=(""+levelNo).getBytes();
				
				if(_rs.getNumRecords()>0)
				{
					_rs.setRecord(1,byte_value, 0, byte_value.length);
				}
				else
				{
					_rs.addRecord(byte_value, 0, byte_value.length);
				}
					
					_rs.closeRecordStore();
				
		  	}
			catch (Exception e)
			{
				
			}
				
		}
		 
		/**
		 * Returns the used-trial count, 0 when empty, or -1 on failure. With freeTrails 1, -1
		 * gives 1-(-1)=2, which still counts as a remaining trial.
		 */
		public int loadTrails()
		{
			
			try
			{
					RecordStore _rs = RecordStore.openRecordStore("TNB_trails", true);
					int value;
					
					if(_rs.getNumRecords()>0)
					{
						byte recvData[] = _rs.getRecord(1);
						String str= new String(recvData);
						value = Integer.parseInt(str);
					}
					else
					{
						value = 0;
					}
					 
					_rs.closeRecordStore();
					return value;
		  	}
			catch (Exception e)
			{
				    return -1;
				
			}

		}
		/**
		 * Stores the purchase code sent by SMS into TNB_CODE record 1, replacing any earlier code.
		 */
		public void saveCode(int code)
		{	
			byte[] byte_value;
			try
			{
				RecordStore _rs = RecordStore.openRecordStore("TNB_CODE", true);
				
						
				byte_value=(""+code).getBytes();
				
				if(_rs.getNumRecords()>0)
				{
					_rs.setRecord(1,byte_value, 0, byte_value.length);
				}
				else
				{
					_rs.addRecord(byte_value, 0, byte_value.length);
				}
					
					_rs.closeRecordStore();
				
		  	}
			catch (Exception e)
			{
				
			}
				
		}
		 
		/**
		 * Returns the stored code, 0 when none was saved, or -1 on any failure; the constructor
		 * regenerates the code for anything below 100000.
		 */
		public int loadCode()
		{
			
			try
			{
					RecordStore _rs = RecordStore.openRecordStore("TNB_CODE", true);
					int value;
					
					if(_rs.getNumRecords()>0)
					{
						byte recvData[] = _rs.getRecord(1);
						String str= new String(recvData);
						value = Integer.parseInt(str);
					}
					else
					{
						value = 0;
					}
					 
					_rs.closeRecordStore();
					return value;
		  	}
			catch (Exception e)
			{
				    return -1;
				
			}

		}
	
	/**
	 * The remainder takes the sign of nextInt, so the result lies in -(range-1) to range-1; random
	 * must already be set by the constructor.
	 */
	public static int rnd(int range)
	{
		if(range == 0) return 0;
			
		return (random.nextInt() % range);
	}

	public static int rndPositive(int range)
	{
		if(range == 0) return 0;
		
		return Math.abs(random.nextInt() % range);
	}
	
	/**
	 * Returns from plus a value 0 to to-from; for 100000 and 999999 the range is 900000, giving
	 * 100000 to 999999.
	 */
	public static int rndBetween(int from, int to)
	{
		return (rndPositive(1 + (to - from)) + from);
	}
	
	/**
	 * One character per digit key, indexed by m_byTextKeyIndex 0 to 9, so cycling a key always
	 * returns its own digit.
	 */
	private static char[][] KEY_CHAR_MAP = { { '0' }, { '1' }, { '2' }, { '3' }, { '4' }, { '5' }, { '6' }, { '7' }, { '8' }, { '9' } };
	
	private static byte KEY_CHAR_1 = 1;
	private static byte KEY_CHAR_2 = 2;
	private static byte KEY_CHAR_3 = 3;
	private static byte KEY_CHAR_4 = 4;
	private static byte KEY_CHAR_5 = 5;
	private static byte KEY_CHAR_6 = 6;
	private static byte KEY_CHAR_7 = 7;
	private static byte KEY_CHAR_8 = 8;
	private static byte KEY_CHAR_9 = 9;
	private static byte KEY_CHAR_0 = 0;
	/**
	 * Keypad labels drawn by drawChar: a lone 0 on the first row, then rows 1-3, 4-6 and 7-9.
	 */
	private static String[][] my_KEY_CHAR_MAP = { { "0" }, { "1","2","3" }, { "4","5","6" }, { "7","8","9" } };

	public static byte m_byTextKeyIndex;

	
	int shift = 0;
	/**
	 * Rows are 25 px apart from y 50 and columns 25 px apart; row 0 is shifted 25 px to centre its
	 * single key. Example: width 240, row 1, j 0 puts text at x 95 and its box at 87.
	 */
	public void drawChar(Graphics g) 
	{
		
		for (int i = 0; i < my_KEY_CHAR_MAP.length; i++) 
			{
				for (int j = 0; j < my_KEY_CHAR_MAP[i].length; j++)
				{
					if(i == 0) shift = 50;
					else shift = 0;
					g.setColor(0);
					g.drawRect(((SCREEN_WIDTH - 50+shift+(j*50)) / 2)-8, 50+(i*25)-6, 25, 25);
					g.setColor(0xFFFFFF);
					g.drawString(my_KEY_CHAR_MAP[i][j], (SCREEN_WIDTH - 50+shift+(j*50)) / 2, 50+(i*25), 0);
				}
			}
	}
		
	
	/**
	 * Writes the SMS state into TNB_XXX record 1: 1 after a successful send, 0 after a failure
	 * with no earlier success.
	 */
	public void saveState(int state) 
	{
		try
		{
			RecordStore _rs = RecordStore.openRecordStore("TNB_XXX", true);
			
					
			String byte_value=(""+state+"");
			byte recvData[] = byte_value.getBytes();
			
			if(_rs.getNumRecords()>0)
			{
				_rs.setRecord(1, recvData, 0, recvData.length);
			}
			else
			{
				_rs.addRecord(recvData, 0, recvData.length);
			}
				
				_rs.closeRecordStore();
	  	}
		catch (Exception e)
		{
			
		}
	}
	
	/**
	 * Returns the stored state, or 0 when the store is empty or cannot be read, so failures read
	 * as "no purchase sent".
	 */
	public int loadState() 
	{
		try
		{
				
				RecordStore _rs = RecordStore.openRecordStore("TNB_XXX", true);
				
				int state = 0;
				
				if(_rs.getNumRecords()>0)
				{
					int check=1;
					byte recvData[] = _rs.getRecord(check);
					String byte_value= new String(recvData);
					
					state= Integer.parseInt(byte_value);
				}
				else
				{
					state = 0;
				}
				 
				_rs.closeRecordStore();
				_rs = null;
				return state;
	  	}
		catch (Exception e)
		{
			return 0;
		}
	}
	//unlock 
	public void unlock_Dipesh()
	{
		try
		{
			Display.getDisplay(midlet).setCurrent(unlock);
			unlock.setCommandListener(this);
			unlock.addCommand(cmdLeft);
			unlock.addCommand(cmdRight);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	TextBox unlock;
	Command cmdLeft,cmdRight;
	/**
	 * OK copies the typed digits into search_User for the next LSK check. BACK clears them. Both
	 * restore the full-screen canvas on ENTER_CODE_SCREEN, and each removes only its own command,
	 * which unlock_Dipesh adds again.
	 */
	public void commandAction(Command cmd, Displayable dis)
	{
		/*
		 * Check the events
		 */
		
		if (cmd == cmdLeft)		/* if User selected OK Button */
		{
			String rakshit_index = "1000";
			
			search_User = unlock.getString();
			
			Display.getDisplay(midlet).setCurrent(this);
			setFullScreenMode(true);
			unlock.removeCommand(cmdLeft);
			changeGameState(ENTER_CODE_SCREEN);	
		    
		}else{
				if (cmd == cmdRight)	/* if User selected Cancel Button */
				{
			    	search_User="";
					Display.getDisplay(midlet).setCurrent(this);
					setFullScreenMode(true);
					unlock.removeCommand(cmdRight);
					changeGameState(ENTER_CODE_SCREEN);	
					
				}
			
			}
		}




}
