package com.velnevio.mydefaultpname.utils;

public final class FileExtensions {

	public static String getExtension(String url) {
		String ext;
		// only the file name of the path counts, not the host or the query
		int end = url.indexOf('?') != -1 ? url.indexOf('?') : url.length();
		url = url.substring(url.lastIndexOf('/', end - 1) + 1, end);
		
		if(url.length() > 0 && url.lastIndexOf('.') != -1){
		    ext = url.substring(url.lastIndexOf('.'));
	        ext = ext.toLowerCase();
		 } else {
			ext = "";
		 }
		
	    return ext;
	}

}
