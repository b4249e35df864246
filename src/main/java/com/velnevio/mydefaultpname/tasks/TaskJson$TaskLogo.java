/*
 * Serializable holder for a task logo's image name; Lombok generates accessors, equals and
 * hashCode without superclass fields, and toString prints "TaskJson.TaskLogo".
 */
package com.velnevio.mydefaultpname.tasks;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(
  callSuper = false
)
@Data
public class TaskJson$TaskLogo implements Serializable {
  private String imageName;

  @Override
  public String toString() {
    return "TaskJson.TaskLogo(imageName=" + getImageName() + ")";
  }
}
