/*
 * Place for the users list; its tokenizer, registered under the users prefix, always writes an
 * empty token and returns a new place whatever token it reads.
 */
package com.torneno.gwt.tempo.client.places;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

/**
 * The users list; its token carries nothing.
 */
public class UsersPlace extends Place {

  @Prefix("users")
  public static class Tokenizer implements PlaceTokenizer<UsersPlace> {
    @Override
    public UsersPlace getPlace(String token) {
      return new UsersPlace();
    }

    @Override
    public String getToken(UsersPlace place) {
      return "";
    }
  }
}
