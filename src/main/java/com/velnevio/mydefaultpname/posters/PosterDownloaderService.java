/*
 * Declares a service type that adds nothing to RetrieveData's inherited behaviour.
 */
package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.service.RetrieveData;

public class PosterDownloaderService extends RetrieveData {

}
