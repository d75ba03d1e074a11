/*
 * Mutable bean of a news feed, with id, name and description each null until set.
 */
package com.torneno.tempo.rdbms;

/** A news feed that users may subscribe to. */
public class Feed {
  /**
   * Boxed, so an unassigned id stays null rather than 0.
   */
  private Long id;
  private String name;
  private String description;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
