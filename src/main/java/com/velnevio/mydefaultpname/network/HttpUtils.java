package com.velnevio.mydefaultpname.network;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.container.ContainerInfoTask;
import com.velnevio.mydefaultpname.parsers.AccountParser;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Class providing helper methods to do some stuff around Http.
 *
 */
public final class HttpUtils {

	protected Context context = null;
	protected Conference conference = null;
	
	public HttpUtils(Context context, Conference conference) {
		this.context = context;
		this.conference = conference;
	}

    private static void postForXml(
    		String urlString, String params, DefaultHandler handler) 
    						throws IOException, ParserConfigurationException, SAXException {
    	OkHttpClient client = new OkHttpClient();
    	
    	Request.Builder builder = new Request.Builder().
    			url(urlString).
    			post(RequestBody.create(
    					MediaType.parse("application/x-www-form-urlencoded"), 
						params));
    	Response response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
			throw new IOException("Could not connect to server: " + response.toString());
        }

        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        XMLReader xmlReader = parser.getXMLReader();
        // keep external entities out of the parsed XML
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        xmlReader.setContentHandler(handler);
        InputSource inputSource = new InputSource(response.body().charStream());
        xmlReader.parse(inputSource);
    }

    /**
     * Handles data downloads for SAX parsers. These downloads post to an account url and parse the
     * response looking for the xml that the passed in handler understands.
     *
     * @param domain the domain for this account
     * @param params the params to be sent in with the http post
     * @param handler the handler for the XML
     *
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws ParserConfigurationException the parser configuration exception
     * @throws SAXException the sAX exception
     */
    public static void parseXmlWithFallback (
    		String domain, 
    		String params, 
    		AccountParser handler) 
    				throws Exception {

        // Try SSL first
    	try {
	        postForXml("https://" + domain, params, handler);
    	} catch (IOException ioe) {
    		// need to explicitly catch IOException b/c otherwise it will be swallowed by general catch
			throw ioe;
    	} catch (ParserConfigurationException pce) {
			throw pce;
    	} catch (SAXException saxe) {
			throw saxe;
        } catch (Exception e) {
    		// any other error: retry over plain http
	        postForXml("http://" + domain, params, handler);
        }
    }
    
    /**
     * Handles data downloads for SAX parsers. These downloads open a url pointing to the
     * xml that the passed in handler understands.
     *
     * @param xmlUrl the URL of the XML
     * @param handler the handler for the XML
     *
     * @throws Exception the exceptions
     */
    public static void parseXml(
    		String xmlUrl, 
    		AccountParser handler) 
    				throws Exception {
    	
    	URL url = new URL(xmlUrl);
    	OkHttpClient client = new OkHttpClient();
    	OkUrlFactory ch = new OkUrlFactory(client);
		HttpURLConnection connection = ch.open(url);
		
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        XMLReader xmlReader = parser.getXMLReader();
        // keep external entities out of the parsed XML
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        xmlReader.setContentHandler(handler);
        InputSource inputSource = new InputSource(connection.getInputStream());
        xmlReader.parse(inputSource);
	}    
    
	/**
	 * A utility method for downloading a file from a given URL.
	 *
	 * @param URL the URL from which the file can be downloaded
	 * @param fileName the name for the file which will be downloaded
	 * @return whether or not the download succeeded or failed
	 */
	@SuppressWarnings("deprecation")
	public static boolean downloadFile(String URL, String fileName) {
		InputStream inputStream = null;
		OutputStream out = null;
		boolean success = true;

		try {
			OkHttpClient client = new OkHttpClient();
			URL url = new URL(URL);
	    	OkUrlFactory ch = new OkUrlFactory(client);
	    	HttpURLConnection connection = ch.open(url);

			connection.setRequestMethod("GET");

			connection.connect(); // this will wait for the server to respond
			File file = new File(fileName);
			file.setReadable(true, false);
			out = new FileOutputStream(file);
			inputStream = connection.getInputStream(); // this will open a connection to the server

			int fileLength = connection.getContentLength(); // this is the size of the file which will be download
			
			// download the file
			int count;
			byte[] data = new byte[1024];
			
			while ((count = inputStream.read(data)) > 0) {
				out.write(data, 0, count);
			}

			out.flush();
		} catch (MalformedURLException e) {
			success = false;
		} catch (IOException e) {
			success = false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					// we are done with this file, no need for another exception
				}
			}

			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					// we are done with this file, no need for another exception
				}
			}
		}

		return success;
	}

	/**
	 * Checks the container's container data against the xml feed to maintain the settings
	 * it should know about.
	 *
	 * @param containerID the container's id
	 * @return whether or not a container has been cleaned up
	 */
	public static boolean checkContainer(String containerID) {
		ContainerInfoTask task = new ContainerInfoTask(containerID);
		boolean isContainerClean = task.runDownload();
		return isContainerClean;
	}

    
}
