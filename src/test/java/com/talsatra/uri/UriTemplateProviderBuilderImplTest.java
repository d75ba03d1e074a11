/*
 * Checks that asking for the relative template of a key that has no template throws
 * IllegalStateException.
 */
package com.talsatra.uri;

import javax.xml.namespace.QName;

import org.junit.Test;

public class UriTemplateProviderBuilderImplTest {

  private static final String HOST = "http://localhost:8080";

  /**
   * The two keys differ only in the QName local part, so they are not equal keys.
   */
  private final UriTemplateKey registered = UriTemplateKey.builder(new QName("urn:test", "Task")).setRel("self").build();
  private final UriTemplateKey unregistered = UriTemplateKey.builder(new QName("urn:test", "Record")).setRel("self").build();

  /**
   * Builds a fresh provider with the host prefix and one template under the registered key only.
   */
  private UriTemplateProvider provider() {
    return new UriTemplateProviderBuilderImpl().hostPrefix(HOST)
        .addUriTemplate(registered, new UriTemplateFactoryImpl().build(HOST + "/suite/tasks/{id}"))
        .build();
  }

  @Test(expected = IllegalStateException.class)
  public void relativeTemplateOfAnUnregisteredKeyThrowsIllegalState() {
    // The lookup finds no template and fails on the null check, before the host prefix is looked
    // at.
    provider().getRelativeUriTemplate(unregistered);
  }
}
