/*
 * Groups a copy of the given users into sections keyed by the upper-cased first letter of the last
 * name, using "@" for an empty last name. It adds one AppUserAdapter per section to the
 * SectionAdapter, with a dark header layout. Users keep their input order within a section, while
 * section order is whatever sections.keySet yields. All sections share one ImageLoader from
 * ImageLoaderFactory.
 */
package com.velnevio.mydefaultpname.appusers;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.adapters.SectionAdapter;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public final class AppUserIndexedList extends SectionAdapter {
	
    protected List<AppUser> allUsers = null; 
    protected List<AppUser> users = null;  
    
	ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);

   public AppUserIndexedList(Context context, List<AppUser> userList, ImageOptions imageOptions, Conference conference) {
	   	            
	   // Copying the list keeps later changes to userList from altering these sections.
	   users = new ArrayList<AppUser>(userList);
	   
       headers = new ArrayAdapter<String>(context, R.layout.list_header_dark);
               
       /*
        *********************************
        * add all the AppUser arrays
        ********************************* 
        */
               

       for (int i = 0; i < users.size(); i++) {
	    	   String firstLet;
	    	   if (users.get(i).getLastName().length() > 0) {
	    		    firstLet = users.get(i).getLastName().substring(0, 1).toUpperCase();    		    
	    	   } else {
	    		    // For example, last names "smith", "Stone" and "" land under "S", "S" and "@".
	    		    firstLet = "@";
	    	   }
	    	   
		 	 
               if (!sections.containsKey(firstLet)) {
               		ArrayList<AppUser> addList = new ArrayList<AppUser>();
               		addList.add(users.get(i));
                       sections.put(firstLet, addList);
               } else {
               		sections.get(firstLet).add(users.get(i));
               }
       }
       
       for (String sectionName : sections.keySet()) {
    	   addSection(sectionName, new AppUserAdapter(context, sections.get(sectionName), 
    			   									imageLoader, imageOptions, conference));
       }
       allUsers = new ArrayList<AppUser>(users);
   }
}
