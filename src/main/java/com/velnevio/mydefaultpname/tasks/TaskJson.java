package com.velnevio.mydefaultpname.tasks;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Class used for converting the JSON for tasks to usable objects
 * 
 * 
 * This maps to the JSON returned for Tasks
 * 
 * 
 * 
	{
	  "labels" : {
	    "section" : ...,
	    "leaderBoard" : ...
	  },
	  "images" : {
	    "logo" : {
	      "imageName" : ...
	    }
	  }
	}
 *
 */
@Data @EqualsAndHashCode(callSuper = false)
public class TaskJson implements Serializable {

		private TaskJson$TaskLabel 	labels;
		private TaskJson$TaskImage 	images;
}
