/*
 * Parses the container XML with SAX into one ContainerInfo, a list of AppInfo and a list of
 * BannerData, and replaces the stored copies when the closing container tag arrives. Three flags
 * record whether parsing is inside containerInfo, appInfo or banner. endElement uses them to send
 * each child's text, passed through AppUtils.decodeBase64, to the right setter, so a tag such as
 * portBanner lands on the container or the app by context. startDocument must run first, since it
 * opens the Daos and lists used later.
 */
package com.velnevio.mydefaultpname.container;

import android.content.Context;

import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.banners.BannerData;
import com.velnevio.mydefaultpname.banners.BannerDataDao;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.parsers.DatabaseParser;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class ContainerXmlParser extends DatabaseParser {

	/**
	 * Set by each opening tag and cleared by its closing tag; endElement tests inContainerInfo
	 * before inAppInfo, and reads inBanner only inside appInfo.
	 */
	private boolean inAppInfo = false;
	private boolean inContainerInfo = false;
	private boolean inBanner = false;

	/**
	 * Package-visible so SaveAppInfoTask and SaveContainerInfoTask can read the parsed data and
	 * Daos.
	 */
	List<AppInfo> appInfos = null;
	private List<BannerData> banners = null;

	/**
	 * Starts empty, so a document with no containerInfo element still saves a blank row; each
	 * containerInfo tag replaces it, so the last one wins.
	 */
	ContainerInfo containerInfo = new ContainerInfo();
	private AppInfo appInfo = null;
	private BannerData banner = null;

	Dao<ContainerInfo, Integer> containerInfoDao = null;
	Dao<AppInfo, Integer> appInfoDao = null;

	private BannerDataDao bannerManager = null;

	public ContainerXmlParser(Context context) {
		super(context);
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();

		// These Daos and the fresh lists must exist before any element or the final save arrives.
		containerInfoDao = database.getTableDao(ContainerInfo.class);
		appInfoDao = database.getTableDao(AppInfo.class);
		appInfos = new ArrayList<AppInfo>();
		banners = new ArrayList<BannerData>();

		bannerManager = new BannerDataDao(context);

	}

	@Override
	public final void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		// The root container tag matters only at its end; each of the three record tags starts a
		// fresh object.
		if (!localName.equals("container")) {
			if (localName.equals("containerInfo")) {
				inContainerInfo = true;
				containerInfo = new ContainerInfo();
			} else if (localName.equals("appInfo")) {
				inAppInfo = true;
				appInfo = new AppInfo();
			} else if (localName.equals("banner")) {
				inBanner = true;
				banner = new BannerData();

				// A banner takes the IDs of the enclosing appInfo as parsed so far, so eventID and
				// clientID must come before any banner in an appInfo; before the first appInfo,
				// appInfo is null.
				banner.setAppClientID(appInfo.getClientID());
				banner.setAppEventID(appInfo.getEventID());
			}
		}
	}

	@Override
	public final void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		try {
			String text = textBuffer.toString();
			// Clearing at every closing tag means each leaf holds only the text received since the
			// previous closing tag.
			textBuffer.setLength(0);


			// Closing the root triggers the writes in order: container row, then apps, then
			// banners, each replacing what was stored.
			if (localName.equals("container")) {
				this.parsed = true;

				// callBatchTasks runs the task's delete and inserts as one ORMLite batch.
				containerInfoDao.callBatchTasks(new SaveContainerInfoTask(this));

				appInfoDao.callBatchTasks(new SaveAppInfoTask(this));

				// All stored banners are removed before the parsed list is saved; the DAO this
				// parser created is closed afterwards.
				bannerManager.deleteAll();
				bannerManager.saveAll(banners);
				bannerManager.close();

			} else if (localName.equals("containerInfo")) {
				inContainerInfo = false;
			} else if (localName.equals("appInfo")) {
				inAppInfo = false;
				// Apps are added only at their closing tag, so SaveAppInfoTask receives complete
				// objects in document order.
				appInfos.add(appInfo);
			} else if (localName.equals("banner")) {
				inBanner = false;
				banners.add(banner);
			}else if (inContainerInfo) {
				if (localName.equals("title")) {
					containerInfo.setTitle(AppUtils.decodeBase64(text));
				}else if (localName.equals("filters")) {
					containerInfo.setFilters(AppUtils.decodeBase64(text));
				}else if (localName.equals("appID")) {
					containerInfo.setAppID(AppUtils.decodeBase64(text));
				}else if (localName.equals("appVersion")) {
					containerInfo.setAppVersion(AppUtils.decodeBase64(text));
				}else if (localName.equals("portBanner")) {
					containerInfo.setPortBanner(AppUtils.decodeBase64(text));
				}else if (localName.equals("landBanner")) {
					containerInfo.setLandBanner(AppUtils.decodeBase64(text));
				}else if (localName.equals("isContainerOverridden")) {
					containerInfo.setIsContainerOverridden(AppUtils.decodeBase64(text));
				}else if (localName.equals("containers")) {
					containerInfo.setContainers(AppUtils.decodeBase64(text));
				}else if (localName.equals("json")) {
					containerInfo.setJson(AppUtils.decodeBase64(text));
				}else if (localName.equals("jsonTesting")) {
					containerInfo.setJsonTesting(AppUtils.decodeBase64(text));
				}else if (localName.equals("refreshTime")) {
					containerInfo.setRefreshTime(AppUtils.decodeBase64(text));
				}
			} else if (inAppInfo) {
				// Inside a banner only bType, portURL and landURL are read; other tags there are
				// dropped rather than set on the app.
				if (inBanner) {
					if (localName.equals("bType")) {
						banner.setBType(AppUtils.decodeBase64(text));
					} else if (localName.equals("portURL")) {
						banner.setPortURL(AppUtils.decodeBase64(text));
					} else if (localName.equals("landURL")) {
						banner.setLandURL(AppUtils.decodeBase64(text));
					}
				} else if (localName.equals("eventID")) {
					appInfo.setEventID(AppUtils.decodeBase64(text));
				} else if (localName.equals("clientID")) {
					appInfo.setClientID(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventName")) {
					appInfo.setEventName(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventCity")) {
					appInfo.setEventCity(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventState")) {
					appInfo.setEventState(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventWebsite")) {
					appInfo.setEventWebsite(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventDate")) {
					appInfo.setEventDate(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventStartDate")) {
					appInfo.setEventStartDate(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventEndDate")) {
					appInfo.setEventEndDate(AppUtils.decodeBase64(text));
				} else if (localName.equals("startUnixTimeStamp")) {
					appInfo.setStartUnixTimeStamp(AppUtils.decodeBase64(text));
				} else if (localName.equals("endUnixTimeStamp")) {
					appInfo.setEndUnixTimeStamp(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventAlbumCover")) {
					appInfo.setEventAlbumCover(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventDescription")) {
					appInfo.setEventDescription(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventLoginStyle")) {
					appInfo.setEventLoginStyle(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventAudience")) {
					appInfo.setEventAudience(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventTopic")) {
					appInfo.setEventTopic(AppUtils.decodeBase64(text));
				} else if (localName.equals("portBanner")) {
					appInfo.setPortBanner(AppUtils.decodeBase64(text));
				} else if (localName.equals("landBanner")) {
					appInfo.setLandBanner(AppUtils.decodeBase64(text));
				} else if (localName.equals("portSplash")) {
					appInfo.setPortSplash(AppUtils.decodeBase64(text));
				} else if (localName.equals("landSplash")) {
					appInfo.setLandSplash(AppUtils.decodeBase64(text));
				} else if (localName.equals("portMenu")) {
					appInfo.setPortMenu(AppUtils.decodeBase64(text));
				} else if (localName.equals("landMenu")) {
					appInfo.setLandMenu(AppUtils.decodeBase64(text));
				} else if (localName.equals("portSponsorSplash")) {
					appInfo.setPortSponsorSplash(AppUtils.decodeBase64(text));
				} else if (localName.equals("landSponsorSplash")) {
					appInfo.setLandSponsorSplash(AppUtils.decodeBase64(text));
				} else if (localName.equals("timers")) {
					appInfo.setTimers(AppUtils.decodeBase64(text));
				} else if (localName.equals("loginLabels")) {
					appInfo.setLoginLabels(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventCode")) {
					appInfo.setEventCode(AppUtils.decodeBase64(text));
				} else if (localName.equals("order")) {
					appInfo.setOrder(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventCreateAccStyle")) {
					appInfo.setEventCreateAccStyle(AppUtils.decodeBase64(text));
				} else if (localName.equals("loginPWcase")) {
					appInfo.setLoginPWcase(AppUtils.decodeBase64(text));
				} else if (localName.equals("loginPWhide")) {
					appInfo.setLoginPWhide(AppUtils.decodeBase64(text));
				} else if (localName.equals("eventBucket")) {
					appInfo.setEventBucket(AppUtils.decodeBase64(text));
				} else if (localName.equals("loginBtnColor")) {
					appInfo.setLoginBtnColor(AppUtils.decodeBase64(text));
				} else if (localName.equals("navBgColor")) {
					appInfo.setNavBgColor(AppUtils.decodeBase64(text));
				} else if (localName.equals("navFgColor")) {
					appInfo.setNavFgColor(AppUtils.decodeBase64(text));
				} else if (localName.equals("loginQr")) {
					appInfo.setLoginQr(AppUtils.decodeBase64(text));
				} else if (localName.equals("bannerJson")) {
					appInfo.setBannerJson(AppUtils.decodeBase64(text));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
