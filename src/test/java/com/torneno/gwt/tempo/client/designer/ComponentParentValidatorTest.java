/*
 * Checks the rule ComponentParentValidator applies to DynamicLink: accepted when its parent is
 * SelectableLinkListField, rejected with an InvalidParentException when its parent is FormLayout.
 */
package com.torneno.gwt.tempo.client.designer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.core.expr.exceptions.InvalidParentException;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.FormLayout;

import org.junit.Test;

/** The parent check the store runs before building a component. */
public class ComponentParentValidatorTest {

  /**
   * The message override returns the child's name followed by fixed text, and log does nothing, so
   * the assertion can rely on how the message starts.
   */
  private final ComponentParentValidator validator = new ComponentParentValidator() {
    @Override
    String message(String childName, String[] parentNames) {
      return childName + " not allowed here";
    }

    @Override
    void log(String message) {
    }
  };

  /**
   * Passes as long as the check throws nothing.
   */
  @Test
  public void aLinkInsideASelectableLinkListPassesTheParentCheck() throws Exception {
    // SelectableLinkListFieldCreator builds its links with the configuration class as the parent.
    validator.checkChildParentRelationship(DynamicLink.class, com.torneno.type.cdt.SelectableLinkListField.class);
  }

  @Test
  public void aLinkDirectlyInAFormIsRejected() {
    try {
      validator.checkChildParentRelationship(DynamicLink.class, FormLayout.class);
      fail("a DynamicLink placed directly in a form must be rejected");
    } catch (InvalidParentException e) {
      // The message starts with the child's simple name, built by the overridden message method.
      assertTrue(e.getMessage().startsWith("DynamicLink"));
    }
  }
}
