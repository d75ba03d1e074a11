/*
 * Holds the suggested people that PeopleParser builds from a JSON array reply.
 */
package com.torneno.gwt.tempo.client.designer.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.tempo.client.designer.PeopleParser;
import com.google.common.base.Preconditions;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONValue;

import java.util.List;

public class GetSuggestItemsResponse implements Response {

  private final List<People> people;

  public GetSuggestItemsResponse(JSONValue json) {
    JSONArray array = json.isArray();

    // A reply that is not an array, such as an object, makes isArray() return null, and the check
    // here then throws NullPointerException.
    Preconditions.checkNotNull(array);

    this.people = PeopleParser.parseToPeople(array, true);
  }

  public List<People> getSuggestedPeople() {
    return people;
  }
}
