/*
 * Holds a namespace URI and a local part as a value pair, with the string form
 * "{namespaceURI}localPart" that toString writes and valueOf reads back. A name with no namespace
 * prints as its bare local part, which valueOf reads back the same way. The constructors keep both
 * fields non-null, and equals, hashCode and toString rely on that.
 */
package javax.xml.namespace;

import java.io.Serializable;

/**
 * GWT emulation of javax.xml.namespace.QName with the members client code calls.
 */
public class QName implements Serializable {

  private String namespaceURI;
  private String localPart;

  /** For serialization. */
  private QName() {
  }

  public QName(String localPart) {
    this("", localPart);
  }

  public QName(String namespaceURI, String localPart) {
    if (localPart == null) {
      throw new IllegalArgumentException("local part cannot be null");
    }
    // A null namespace is stored as "", so a QName built with null equals one built with "".
    this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    this.localPart = localPart;
  }

  public String getNamespaceURI() {
    return namespaceURI;
  }

  public String getLocalPart() {
    return localPart;
  }

  /** Reads the "{namespaceURI}localPart" form that {@link #toString()} writes. */
  public static QName valueOf(String qNameAsString) {
    if (qNameAsString == null) {
      throw new IllegalArgumentException("cannot create QName from null");
    }
    // Without a leading brace the whole text is the local part, so "" and "b" get no namespace.
    if (qNameAsString.isEmpty() || qNameAsString.charAt(0) != '{') {
      return new QName("", qNameAsString);
    }
    // The first '}' ends the namespace: "{urn:a}b" gives namespace "urn:a" and local part "b", and
    // "{urn:a}" gives an empty local part.
    int end = qNameAsString.indexOf('}');
    if (end < 0) {
      throw new IllegalArgumentException("cannot create QName from \"" + qNameAsString + "\", missing closing \"}\"");
    }
    return new QName(qNameAsString.substring(1, end), qNameAsString.substring(end + 1));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof QName)) {
      return false;
    }
    QName other = (QName) obj;
    return namespaceURI.equals(other.namespaceURI) && localPart.equals(other.localPart);
  }

  @Override
  public int hashCode() {
    return namespaceURI.hashCode() ^ localPart.hashCode();
  }

  @Override
  public String toString() {
    return namespaceURI.isEmpty() ? localPart : "{" + namespaceURI + "}" + localPart;
  }
}
