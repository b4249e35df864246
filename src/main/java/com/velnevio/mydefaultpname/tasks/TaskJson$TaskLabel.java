/*
 * Serializable pair of section and leaderBoard strings for a task label; Lombok generates
 * accessors, equals and hashCode without superclass fields, and toString prints
 * "TaskJson.TaskLabel".
 */
package com.velnevio.mydefaultpname.tasks;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(
  callSuper = false
)
@Data
public class TaskJson$TaskLabel implements Serializable {
  private String section;
  private String leaderBoard;

  @Override
  public String toString() {
    return "TaskJson.TaskLabel(section=" + getSection() + ", leaderBoard=" + getLeaderBoard() + ")";
  }
}
