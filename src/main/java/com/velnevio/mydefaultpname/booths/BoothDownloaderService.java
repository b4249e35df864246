/*
 * Adds nothing to RetrieveData; it only gives booth downloads their own service class.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.service.RetrieveData;

public class BoothDownloaderService extends RetrieveData {

}
