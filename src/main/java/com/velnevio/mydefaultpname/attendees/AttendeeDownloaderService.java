/*
 * A RetrieveData subclass that adds no members; all its behaviour is inherited.
 */
package com.velnevio.mydefaultpname.attendees;

import com.velnevio.mydefaultpname.service.RetrieveData;

public class AttendeeDownloaderService extends RetrieveData {

}
