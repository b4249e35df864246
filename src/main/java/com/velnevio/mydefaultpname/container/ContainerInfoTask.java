/*
 * Fetches container information for one container id. isReady always reports true. runDownload
 * builds the request URL, then passes it with a ContainerXmlParser to the downloader the registry
 * picks for that URL, and returns that downloader's result.
 */
package com.velnevio.mydefaultpname.container;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.ContainerIdHolder;
import com.velnevio.mydefaultpname.xml.download.XmlDownloaderRegistry;

public final class ContainerInfoTask implements Download {

		// Attributes
		private String containerId = null;

		// Constructors
		public ContainerInfoTask() {
			// The shared id is read once here, so later changes to ContainerIdHolder.CONTAINER_ID
			// do not affect this task.
			containerId = ContainerIdHolder.CONTAINER_ID;
		}
		public ContainerInfoTask(String containerId) {
			this.containerId = containerId;
		}

		@Override
		public final boolean isReady() {
			return true;
		}

		@Override
		public final boolean runDownload() {

			ContainerXmlParser parser = new ContainerXmlParser(EventScribeApplication.getInstance());
			// The container id and the screen-size bucket fill the two query parameters.
			String url = String.format("https://www.app-server.example/app/containers/ContainerInfo2016-02.asp?ContainerID=%s&h=%s",
					this.containerId, AppUtils.getScreenSizeBucket());

			return XmlDownloaderRegistry.getInstance().getDownloader(url).downloadAndParse(url, parser);
		}

}
