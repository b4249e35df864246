// Stand-in for Android's default SAXParserFactory (org.apache.harmony.xml.parsers, native Expat; not in the JVM):
// on Android the parsers of SAXParserFactory.newInstance() report local names, which every parser of the app
// matches on; the JDK's default parser leaves localName empty. Chosen for the tests by the JVM setting
// -Djavax.xml.parsers.SAXParserFactory=stubserver.AndroidSaxParserFactory.
package stubserver;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The JDK's SAX parser factory with namespace processing on, as Android's is by default.
 */
public final class AndroidSaxParserFactory extends SAXParserFactory {

	private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

	public AndroidSaxParserFactory() {
		factory.setNamespaceAware(true);
	}

	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, org.xml.sax.SAXException {
		return factory.newSAXParser();
	}

	@Override
	public void setFeature(String name, boolean value)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		factory.setFeature(name, value);
	}

	@Override
	public boolean getFeature(String name)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return factory.getFeature(name);
	}
}
