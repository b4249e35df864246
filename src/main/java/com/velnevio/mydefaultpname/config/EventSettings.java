/*
 * Carries one serializable event flag telling whether speaker roles are suppressed.
 */
package com.velnevio.mydefaultpname.config;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;

@Data public class EventSettings implements Serializable {
    @Getter private boolean isSpeakerRoleSuppressed;
}
