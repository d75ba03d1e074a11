package com.torneno.core.expr;

/**
 * The id of an expression item, "domain!key" (such as "fn!sum"); without "!" the whole text is the
 * key and the domain is empty.
 */
public class Id {
  private final Domain domain;
  private final String key;

  public Id(String id) {
    int bang = id.indexOf('!');
    this.domain = new Domain(bang < 0 ? "" : id.substring(0, bang));
    // bang is -1 without a '!', so the key is the whole text. Only the first '!' splits, so
    // "a!b!c" gives "a" and "b!c".
    this.key = id.substring(bang + 1);
  }

  public Domain getDomain() {
    return domain;
  }

  public String getKey() {
    return key;
  }

  /** The domain an id belongs to. */
  public static class Domain {
    private final String domainName;

    Domain(String domainName) {
      this.domainName = domainName;
    }

    public String getDomainName() {
      return domainName;
    }
  }
}
