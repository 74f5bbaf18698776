/*
 * Shows a purchase screen over the running MIDlet at a fixed interval until the Payment object
 * reports the product paid. setBlockTime puts a repeating task on the timer. Each tick calls
 * showBlocker, which builds the Form on first use, saves the screen it replaces and notifies the
 * listener. Either button restores that saved screen, and the buy button also starts a purchase.
 * When showBlocker finds the product paid, it cancels the timer and reports the unlock. The timer
 * exists only if the constructor saw the product unpaid, so otherwise setBlockTime schedules
 * nothing.
 */
package com.am.gameblockapplib.main;

import com.am.asha_inapp.Payment;
import com.am.gameblockapplib.utils.UiSettings;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class GameBlockerView implements ItemCommandListener {

    private Payment paymentMgr;
    private Timer timer;
    private Timer timerShowCancel;
    private MIDlet appMidlet;
	private Form blockForm;
	/**
	 * Screen that was current before the form appeared; both buttons return to it.
	 */
	private Displayable oldDisplay;
	private Command buyCommand;
	private Command cancelCommand;
    private StringItem buyBtn;
    private StringItem cancelBtn;

    private long blockTime;
    private TimerTask blockTask;
    private TimerTask showCancelTask;
    private int showCancelPeriod;
    
    private boolean initialized;
    
    private GameBlockerListener listener;
    private boolean enabled = true;

    private static final String PRODUCT_NAME = "BLOCKER";
	
    public GameBlockerView(MIDlet midlet, Payment payMgr) {
        appMidlet = midlet;
        paymentMgr = payMgr;

        if (!paymentMgr.isPaid(PRODUCT_NAME)) {
            initialized = false;
            timer = new Timer();
        }
    }

    /**
     * With enabled false this reports purchased without asking paymentMgr.
     */
    public boolean isPurchased() {
        if (!enabled)
            return true;

        return paymentMgr.isPaid(PRODUCT_NAME);
    }
    
    /**
     * Texts and fonts come from UiSettings keys, so a missing key gives a one-space label and a
     * medium font. Afterwards the form holds three items: the message, the buy button and the
     * cancel button.
     */
    public void initForm() {
        blockForm = new Form(UiSettings.getString("BLOCKER_TITLE"));
        String message = UiSettings.getString("BLOCKER_MESSAGE");
        blockForm.append("" + message + "\n");

        buyBtn = new StringItem("", UiSettings.getString("BLOCKER_BUY_BTN_TEXT"), Item.BUTTON);
        buyBtn.setFont(UiSettings.getFont("BLOCKER_BUY_BTN_FONT"));
        buyCommand = new Command("Buy command", Command.ITEM, 1);
        buyBtn.setDefaultCommand(buyCommand);
        buyBtn.setItemCommandListener(this);
        blockForm.append(buyBtn);

        cancelBtn = new StringItem("", UiSettings.getString("BLOCKER_CANCEL_BTN_TEXT"), Item.BUTTON);
        cancelBtn.setFont(UiSettings.getFont("BLOCKER_CANCEL_BTN_FONT"));
        cancelCommand = new Command("Cancel Command", Command.ITEM, 1);
        cancelBtn.setDefaultCommand(cancelCommand);
        cancelBtn.setItemCommandListener(this);
        blockForm.append(cancelBtn);

        initialized = true;
    }
    
	public void showBlocker() {
		// The current-screen test stops repeated timer ticks from saving the form itself as
		// oldDisplay while it is already shown.
		if (Display.getDisplay(appMidlet).getCurrent() != blockForm && !paymentMgr.isPaid(PRODUCT_NAME)) {
			oldDisplay = Display.getDisplay(appMidlet).getCurrent();
			if (!initialized)
				initForm();
			if (listener != null)
				listener.onBlockerShow();
			Display.getDisplay(appMidlet).setCurrent(blockForm);
		} else if (paymentMgr.isPaid(PRODUCT_NAME)) {
			if (timer != null)
				timer.cancel();
			if (listener != null)
				listener.onAppUnlock();
		}
	}
	
	public void setBlockerListener(GameBlockerListener blockerListener){
		listener = blockerListener;
	}

    /**
     * Both buttons notify the listener and restore oldDisplay; only the buy button then starts a
     * purchase, after the form has been replaced.
     */
    public void commandAction(Command cmd, Item item) {
        if (cmd == buyCommand) {
			if (listener != null)
				listener.onBlockerHide();
			Display.getDisplay(appMidlet).setCurrent(oldDisplay);
            paymentMgr.purchaseProduct(PRODUCT_NAME);
            // Appends cancelBtn again only if the form holds fewer than the three items initForm
            // put there.
            if (blockForm.size() < 3) {
            	blockForm.append(cancelBtn);
            }
        } else if (cmd == cancelCommand) {
			if (listener != null)
				listener.onBlockerHide();
			Display.getDisplay(appMidlet).setCurrent(oldDisplay);
        }
    }
    
    public long getBlockTime() {
        return blockTime;
    }

    /**
     * Takes seconds and stores milliseconds, so 30 becomes 30000, used as both the first delay and
     * the period. Each call adds another repeating task to the same timer. java.util.Timer throws
     * IllegalArgumentException for a period of 0 or less, and IllegalStateException once
     * showBlocker has cancelled it.
     */
    public void setBlockTime(long blockTime) {
        this.blockTime = blockTime * 1000;
        if (timer != null) {
            blockTask = new TimerTask() {
                public void run() {
                    showBlocker();
                }
            };
            timer.schedule(blockTask, this.blockTime, this.blockTime);
        }
    }

    public int getShowCancelPeriod() {
        return showCancelPeriod;
    }

    public void setShowCancelPeriod(int showCancelPeriod) {
        this.showCancelPeriod = showCancelPeriod;
    }
}
