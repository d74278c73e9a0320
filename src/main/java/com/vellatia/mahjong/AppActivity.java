/*
 * Forwards the Cocos2d-x host activity's lifecycle events to the static helpers in GameUtil, and
 * logs most of them to standard output. onCreate must run first, because it fills the static
 * activity, context, system managers and broadcast receivers that the later hooks use. In onResume
 * and onPause the helper runs before the superclass call; in the other hooks it runs after.
 */
package com.vellatia.mahjong;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{

	 @Override
	    protected void onCreate(Bundle savedInstanceState){
	        super.onCreate(savedInstanceState);
	        // The activity is passed twice: once as the Activity and once as the context from the
	        // engine's getContext; GameUtil keeps both.
	        GameUtil.initGameModule(this, this.getContext());
	    }

	 @Override
	    protected void onStart() {
	        super.onStart();
	        GameUtil.onStart();
	        System.out.println("onStart");
	    }

	    @Override
	    protected void onResume() {
	    	GameUtil.onResume();
	        super.onResume();
	        System.out.println("onResume");
	    }

	    @Override
	    protected void onPause() {
	    	GameUtil.onPause();
	        super.onPause();    
	        System.out.println("onPause");
	    }
	    
	    @Override
	    protected void onDestroy() {
	    	GameUtil.onDestory();
	        super.onDestroy();
	        System.out.println("onDestroy");
	    }

	    @Override
	    protected void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        GameUtil.onNewIntent(intent);
	        System.out.println("onNewIntent");
	    }

	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        GameUtil.onActivityResult(requestCode, resultCode, data);
	        System.out.println("onActivityResult");
	    }

	   
	
}
