/*
 * Replaces the stored container with the one just parsed: the table is emptied and
 * parser.containerInfo inserted, leaving one row for ContainerInfoDao.getContainerInfo.
 */
package com.velnevio.mydefaultpname.container;

import java.util.concurrent.Callable;

final class SaveContainerInfoTask implements Callable<Object> {

	final ContainerXmlParser parser;

	SaveContainerInfoTask(ContainerXmlParser p) {
		this.parser = p;
	}

	@Override
	public final Object call() throws Exception {

		/**************
		 * CONTAINER *
		 **************/

		// Remove existing containers.
		parser.containerInfoDao.deleteBuilder().delete();

		// Save the parsed container.
		parser.containerInfoDao.create(parser.containerInfo);

		return null;
	}

}
