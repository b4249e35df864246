/*
 * Serializable holder for a task image's logo; Lombok generates accessors, equals and hashCode
 * without superclass fields, and toString prints "TaskJson.TaskImage".
 */
package com.velnevio.mydefaultpname.tasks;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(
  callSuper = false
)
@Data
public class TaskJson$TaskImage implements Serializable {
  private TaskJson$TaskLogo logo;

  @Override
  public String toString() {
    return "TaskJson.TaskImage(logo=" + getLogo() + ")";
  }
}
