package com.velnevio.mydefaultpname.menu;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * This class is a Java Object representation of a JSON configuration for a
 * Secondary Menu. This is a parent class (or container) of each
 * SecondaryMenuButton.
 */
@Data
public class SecondaryMenuJson implements Serializable {
	private String imageUrl = null;
	private String barImage = null;
	private String barColorRGBA = null;
	/**
	 * Defaults to false; Lombok generates isLoadImage().
	 */
	private boolean loadImage;
	/**
	 * Null, not empty, when unset; buttons must be Serializable too.
	 */
	private List<SecondaryMenuButton> hsMenuBtns = null;
	private String btnTextColorRGBA = null;
	private String btnImageTintColorRGBA = null;

}
