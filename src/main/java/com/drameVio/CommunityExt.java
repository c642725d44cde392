/*
 * Holds a no-op init hook that always reports success.
 */
package com.drameVio;

import android.app.Activity;

public class CommunityExt
{

	 public boolean init(Activity activity) {	         
		 return true; 
	 }
	 public CommunityExt()
	 {
		 
	 }
}
