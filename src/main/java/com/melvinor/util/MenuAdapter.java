/*
 * Drives a navigation drawer list. Position 0 is a header with the app icon, name and subtitle,
 * and each later position shows one entry from parallel arrays built from AppConfig flags and
 * promoted-app lists. For an unpaid app with ad removal or donations enabled, the constructor
 * creates a billing helper and starts setup. Setup chains into the inventory, purchase and consume
 * listeners declared at the bottom, which call back into unlockPremium to store the upgrade and
 * rebuild the list.
 */
package com.melvinor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.balysv.materialripple.MaterialRippleLayout;
import com.melvinor.billing.inapp.util.BillingHelper;
import com.melvinor.billing.inapp.util.ConsumeFinishedListener;
import com.melvinor.billing.inapp.util.InventoryFinishedListener;
import com.melvinor.billing.inapp.util.PurchaseFinishedListener;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

	/**
	 * Parallel to icons and actions: index i of each describes one entry, shown at adapter
	 * position i + 1.
	 */
	private String[] titles;
    private Integer[] icons;
    
    private String subtitle;
    private int headerIcon;
    
    private OnMenuItemSelectedListener listener;
    
    private Menu menu;
	private boolean isPremium = false;
	/**
	 * Static so the listener classes can reach it as MenuAdapter.activity. Each new adapter
	 * overwrites it.
	 */
	static Activity activity;
	private String appName;

	/**
	 * Action codes such as SHARE or RATE. Every custom and promoted entry shares the code CUSTOM.
	 */
	String[] actions;
	
	/**
	 * Stays null when the app is paid, neither billing feature is enabled, or constructing the
	 * helper threw. The inventory, purchase and consume listeners check for null first.
	 */
	BillingHelper billing;
        
	public MenuAdapter(Activity act, String base64EncodedPublicKey){
		
		this.subtitle = "";
		this.headerIcon = R.drawable.ic_launcher;
		// Must be set before buildMenuItems, which reads the activity for isPaidApp and the
		// package name.
		activity = act;
                if (!AppConfig.hideBranding){
                    subtitle = "A Melvinor Initiative";
                }
		// Prepare the menu drawer items (buttons)
		buildMenuItems();// prepare the titles, icons & actions arrays
		
		appName = activity.getApplicationContext().getResources()
															.getString(R.string.app_name);
		
		// Any exception from creating or starting the helper is swallowed, so the menu still works
		// without billing.
		if(!AppConfig.isPaidApp(activity) && (AppConfig.removeAdsEnabled || AppConfig.donationEnabled)){

			try {
				// Create the helper, passing it our context and the public key
			    billing = new BillingHelper(activity, base64EncodedPublicKey);
	            
			    // Start setup; the listener is called once setup completes.
			    billing.startSetup(new SetupListener(this));
			}
			catch(Exception err){
			}
		}	
	}
	
	@Override
	public int getItemCount() {
		
		// One extra row for the header. For example, four entries give a count of 5, and positions
		// 1 to 4 show titles[0] to titles[3] in bindHolder.
		return titles.length + 1;
	}

	@Override
	public int getItemViewType(int position) {
	    
		return (position == 0) ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	    
		bindHolder((MenuViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    
		return createHolder(parent, viewType);
	}

    /**
     * Looks up the entry's title in a list of custom titles followed by the full promoted-app
     * list, and passes that index to the listener. The promoted list here includes this app, even
     * though the menu skips it. Built-in entries such as Share are not in that list, so they
     * report -1. With two custom titles, the first promoted title reports 2.
     */
    void selectItem(int position) {
        
    	String action = titles[position];
    	List<String> menuTitles = new ArrayList<String>();
    	if(AppConfig.customMenuTitles != null) menuTitles.addAll(AppConfig.customMenuTitles);
    	menuTitles.addAll(PromoteActivity.getAppTitles());
    	
    	int index = menuTitles.indexOf(action);
    	
    	listener.onMenuItemSelected(index);
    }
    
    /**
     * Rebuilds all three arrays from scratch in a fixed order: Share, then Rate, Update, Other
     * apps, Facebook, Donate and Remove Ads (each only when enabled), then custom entries, then
     * promoted apps.
     */
    private void buildMenuItems(){
    	
    	List<String> customTitles = new ArrayList<String>();
    	List<String> customActions = new ArrayList<String>();
    	List<Integer> customIcons = new ArrayList<Integer>();
    	
    	customTitles.add("Share this App");
    	customActions.add("SHARE");
    	customIcons.add(R.drawable.ic_share);

    	if(AppConfig.rateEnabled){

    		customTitles.add("Rate this App" + " 5" + "\u2605");
    		customActions.add("RATE");
    		customIcons.add(R.drawable.ic_star);    		
    		
    	}
    	if(AppConfig.updateCheckEnabled){

    		customTitles.add("Check for Updates");
    		customActions.add("UPDATE");
    		customIcons.add(R.drawable.ic_update);    		
    		
    	}
    	if(AppConfig.otherAppsEnabled){

    		customTitles.add("Other MelviNor Apps");
    		customActions.add("OTHER_APP");
    		customIcons.add(R.drawable.ic_google_play);
    	}
		if(AppConfig.facebookEnabled){

    		customTitles.add("Like on Facebook");
    		customActions.add("FACEBOOK");
    		customIcons.add(R.drawable.ic_facebook);
    		
    	}
    	
		if(!AppConfig.isPaidApp(activity) && AppConfig.donationEnabled){

    		customTitles.add("Donate the Developer");
    		customActions.add("DONATE");
    		customIcons.add(R.drawable.ic_donate);
    	}
		// This entry is hidden once AppConfig.isPremium returns true.
		if(!AppConfig.isPremium((Context) activity) && !AppConfig.isPaidApp(activity) && AppConfig.removeAdsEnabled){

			customTitles.add("Remove Ads");
    		customActions.add("REMOVE_AD");
    		customIcons.add(R.drawable.ic_buy);
    	}
		
    	if(AppConfig.customMenuTitles != null){
    		
    		for(int i = 0; i < AppConfig.customMenuTitles.size(); i++ ){

    			customTitles.add(AppConfig.customMenuTitles.get(i));
	    		customActions.add("CUSTOM");
	    		
	    		// If the custom icon list is shorter than the titles, the missing indexes fall
	    		// back to ic_menu_red. For example, three titles with two icons give the third
	    		// entry the default.
	    		if(AppConfig.customMenuIcons != null){

	    			try{
	    				
	    				customIcons.add(AppConfig.customMenuIcons.get(i));
	    			}
	    			catch(IndexOutOfBoundsException err){// when there isn't an index equal to i in the array then use the default icon

	    				customIcons.add(R.drawable.ic_menu_red);
	    			}
	    		} 
	    		else {// use default icons

	    			customIcons.add(R.drawable.ic_menu_red);
	    		}
    		}
    	}
    	
    	if(AppConfig.promoteAppsEnabled){
    		
    		// add other apps's actions, skipping this app itself
    		for(int i=0; i < PromoteActivity.getAppTitles().size(); i++){
    			
    			// A case-insensitive package match leaves this app out of its own promotions.
    			// Index i is read from all three PromoteActivity lists, so each needs at least as
    			// many entries as the titles list.
    			if(!activity.getPackageName().equalsIgnoreCase(PromoteActivity.getAppPackages().get(i))){

	        		customTitles.add(PromoteActivity.getAppTitles().get(i));
	        		customActions.add("CUSTOM");
	        		customIcons.add(PromoteActivity.getAppIcons().get(i));
    			}
    		}        		
    	}
    	
    	titles = customTitles.toArray(new String[0]);
    	actions = customActions.toArray(new String[0]);
    	icons = customIcons.toArray(new Integer[0]);
    }
	
    /**
     * Hides the buy action if a menu containing it was supplied through setMenu, and saves
     * IS_PREMIUM in the package-named preferences. commit writes synchronously, so the flag is
     * stored before the list is rebuilt and redrawn.
     */
    final void unlockPremium() {
    	
    	isPremium = true;
    	if(this.menu != null){
	    	if(this.menu.findItem(R.id.action_buy) != null) this.menu.findItem(R.id.action_buy).setVisible(false);
	    }
    	SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName() + "_PREF",
																Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putBoolean("IS_PREMIUM", isPremium);
    	editor.commit();
    	
    	// re-populate the list
    	buildMenuItems();
    	notifyDataSetChanged();
    }

    /**
     * Tapping an amount only moves the selection. Index 2 ($5) starts checked, and the Donate
     * button's handler receives this adapter.
     */
    final void showDonateDialog() {
    	
    	// Build an AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder( activity );
        builder.setTitle("Donate the Developer");
        builder.setCancelable(true);
        
        // Donation amounts to choose from
        CharSequence[] dialogItems = {"Donate $1",
									  "Donate $2",
									  "Donate $5",
									  "Donate $10",
									  "Donate $20",
									  "Donate $50",
									  "Donate $100"};
            
       // Add option list to dialog
       builder.setSingleChoiceItems(dialogItems, 2, new NoOpDialogClickListener(this));
               
       builder.setPositiveButton("Donate", new DonateClickListener(this));
            
       builder.setNegativeButton("Cancel", new CancelClickListener(this));
       
       builder.show();
    }
	 
    public BillingHelper getBilling() {
    	
		return billing;
	}

	/**
	 * On ICS and later, entry rows are wrapped in a ripple layout. Any view type other than 0 or 1
	 * returns null.
	 */
	public MenuViewHolder createHolder(ViewGroup parent, int type){
    	
    	MenuViewHolder holder = null;
        
        if (type == 1) {
        	
        	View layout = LayoutInflater.from(parent.getContext())
        											.inflate(R.layout.item_row, parent, false);
        	
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				
				MaterialRippleLayout rippleItem = MaterialRippleLayout.on(layout)
				     									    	      .rippleOverlay(true)
				     									    	      .rippleAlpha(0.2f)
				     									    	      .rippleColor(0xFF585858)
				     									    	      .rippleHover(true)
				     									    	      .create();
                holder = new MenuViewHolder(this, rippleItem, type);
             } 
        	else{

                holder = new MenuViewHolder(this, layout, type);
             }
        }
        else if (type == 0) {
            
        	View header = LayoutInflater.from(parent.getContext())
        										.inflate(R.layout.header, parent, false);
            
        	holder = new MenuViewHolder(this, header, type);
        }
        
        return holder;
    }
    
    public void setMenu(Menu menu) {
		
		this.menu = menu;
	}
    
    public void bindHolder(MenuViewHolder holder, int position) {
        
    	if (holder.viewType == 1) {
            
        	holder.titleView.setText(titles[position - 1]);
        	holder.iconView.setImageResource(icons[position - 1]);
            return;
        }
        
    	// Header
    	holder.headerIconView.setImageResource(headerIcon);
        holder.appNameView.setText(appName);
        holder.subtitleView.setText(subtitle);
        
    }
    
    public void setSelectionListener(OnMenuItemSelectedListener listener) {
    	 
    	this.listener = listener;  
    }

    /**
     * The result goes to purchaseListener. Any exception, including one caused by a null billing
     * helper, shows the retry message instead.
     */
    public void purchasePremium() {

    	try {

    		billing.launchPurchaseFlow(activity, "com.melvinor.premium", "inapp", 10001, purchaseListener, "PREMIUM_BUY");
    	}
    	catch (Exception e) {

    		AppConfig.showFeedBack(activity, "Please Try Later");
    	}
    }
        
    //a callback for when a purchase is finished
    PurchaseFinishedListener purchaseListener = new PremiumPurchaseListener(this);
	
	/**
	 * Field initializers run before the constructor body, so all three listeners exist before
	 * billing setup starts.
	 */
	ConsumeFinishedListener donationListener = new DonationPurchaseListener(this);
    
	/**
	 * This is the inventory listener that SetupListener passes to queryInventory.
	 */
	InventoryFinishedListener setupListener = new InventoryListener(this);
}
