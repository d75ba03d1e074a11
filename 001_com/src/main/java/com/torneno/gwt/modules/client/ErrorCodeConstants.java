package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

// Localized error message accessors, each keyed by an error code.
public interface ErrorCodeConstants extends ConstantsWithLookup {

  /**
   * Two keys carry the same default text here and at line 24. Each key is still translated on its
   * own, so changing one default does not change the other.
   */
  @DefaultStringValue("The result cannot be returned. The number of rows requested would exceed the " +
                        "configured limit per engine.")
  @Key("APNX-0-4176-000")
  String APNX_0_4176_000();

  /**
   * Methods of a ConstantsWithLookup return the stored string unformatted. A placeholder such as
   * {0} reaches the caller literally, and the caller must substitute the argument before display.
   */
  @DefaultStringValue("Unsupported Report Specification: {0}")
  @Key("APNX-0-4177-000")
  String APNX_0_4177_000();

  /**
   * Quotes inside the default are escaped for Java only. The returned text contains plain double
   * quotes around each placeholder.
   */
  @DefaultStringValue("The report cannot be displayed because the column \"{0}\" uses the aggregation " +
                        "function \"{1}\", which is no longer supported. Edit the report and select a " +
                        "different aggregation function for that column.")
  @Key("APNX-0-4177-001")
  String APNX_0_4177_001();

  @DefaultStringValue("The result cannot be returned. The number of rows requested would exceed the " +
                        "configured limit per engine.")
  @Key("APNX-0-4183-000")
  String APNX_0_4183_000();

  @DefaultStringValue("An invalid status was requested")
  @Key("APNX-0-4184-000")
  String APNX_0_4184_000();

  /**
   * The whole message is the single placeholder, so the displayed text is whatever the caller
   * substitutes for {0}. If nothing is substituted, the user sees the literal "{0}".
   */
  @DefaultStringValue("{0}")
  @Key("APNX-1-0000-000")
  String APNX_1_0000_000();

  @DefaultStringValue("This operation is not supported.")
  @Key("APNX-1-0000-001")
  String APNX_1_0000_001();

  @DefaultStringValue("Tracked feature.")
  @Key("APNX-1-0000-002")
  String APNX_1_0000_002();

  /**
   * Codes are grouped by their third segment, and each group below is introduced by a comment
   * naming it. A new code belongs in the group whose segment it shares.
   */
  @DefaultStringValue("Application error.")
  @Key("APNX-1-4000-000")
  String APNX_1_4000_000();
  
  
  //4040 - Web Service binding import errors
  
  @DefaultStringValue("An error occurred while processing the WSDL. The WSDL may contain invalid or unsupported elements.")
  @Key("APNX-1-4040-000")
  String APNX_1_4040_000();

  @DefaultStringValue("The provided URL is not a valid URL format. Please provide a correct absolute URL to the WSDL.")
  @Key("APNX-1-4040-001")
  String APNX_1_4040_001();
  
  @DefaultStringValue("An error occurred while reading the WSDL contents.")
  @Key("APNX-1-4040-002")
  String APNX_1_4040_002();
  
  
  //4041 - WSDL errors
  
  @DefaultStringValue("Invalid WSDL.")
  @Key("APNX-1-4041-000")
  String APNX_1_4041_000();
  
  @DefaultStringValue("Cannot detect WSDL version of the file. Ensure a valid WSDL exists at the provided URL.")
  @Key("APNX-1-4041-001")
  String APNX_1_4041_001();
  
  @DefaultStringValue("An error occurred while processing the WSDL. It may not be a valid WSDL 1.1 document.")
  @Key("APNX-1-4041-002")
  String APNX_1_4041_002();
  
  @DefaultStringValue("An error occurred while processing the WSDL. It may not be a valid WSDL 2.0 document.")
  @Key("APNX-1-4041-003")
  String APNX_1_4041_003();

  /**
   * Used when an import's schemaLocation is relative; {0} is the offending location.
   */
  @DefaultStringValue("Import statements with relative schemaLocation attributes are not supported. Location: {0}")
  @Key("APNX-1-4041-004")
  String APNX_1_4041_004();
  
  @DefaultStringValue("The WSDL cannot be processed. No bindings found")
  @Key("APNX-1-4041-005")
  String APNX_1_4041_005();
  
  
  //4042 - XML errors
  
  @DefaultStringValue("The WSDL cannot be processed because it appears to be invalid. Location: {0}; : {1}")
  @Key("APNX-1-4042-000")
  String APNX_1_4042_000();

  @DefaultStringValue("The WSDL cannot be processed because it contains an undefined namespace at {0}.  Ensure that all referenced namespaces in the WSDL are properly defined.")
  @Key("APNX-1-4042-001")
  String APNX_1_4042_001();

  @DefaultStringValue("The WSDL cannot be processed because no namespace is given at {0}.  Ensure that all element and attribute values in the WSDL are properly namespaced.")
  @Key("APNX-1-4042-002")
  String APNX_1_4042_002();
  

  //4043 - SOAP errors
  
  @DefaultStringValue("The WSDL cannot be processed.")
  @Key("APNX-1-4043-000")
  String APNX_1_4043_000();
  
  @DefaultStringValue("The WSDL cannot be processed. It contains invalid or unsupported elements. Details: {0}")
  @Key("APNX-1-4043-001")
  String APNX_1_4043_001();

  @DefaultStringValue("The WSDL cannot be processed because it contains binding definitions that do not comply with WS-I Basic Profile 1.1 (sections 4.4.1-2).")
  @Key("APNX-1-4043-002")
  String APNX_1_4043_002();
  
  /**
   * {0} names the missing part and {1} the assertion; swapping the arguments reads wrongly.
   */
  @DefaultStringValue("The WSDL cannot be processed because the {0} is missing from WS-Policy/WS-Security assertion {1}.")
  @Key("APNX-1-4043-003")
  String APNX_1_4043_003();


  //4044 - web service invocation errors
  
  @DefaultStringValue("An error occurred while invoking the Web Service. Details: {0}")
  @Key("APNX-1-4044-000")
  String APNX_1_4044_000();

  @DefaultStringValue("Unexpected Error. Configuration error while preparing the Web Service invocation")
  @Key("APNX-1-4044-001")
  String APNX_1_4044_001();

  /**
   * {0} is the location and {1} the details, in that order.
   */
  @DefaultStringValue("Invalid response received after invoking the Web Service. Location: {0}; Details: {1}")
  @Key("APNX-1-4044-002")
  String APNX_1_4044_002();
  
  @DefaultStringValue("A recoverable error occurred while processing the WSDL. Processing may succeed if retried.")
  @Key("APNX-1-4044-003")
  String APNX_1_4044_003();
  
  @DefaultStringValue("UsernameToken extension missing from web service configuration and it is required")
  @Key("APNX-1-4044-004")
  String APNX_1_4044_004();
  
  @DefaultStringValue("Password field missing from UsernameToken extension in web service configuration")
  @Key("APNX-1-4044-005")
  String APNX_1_4044_005();
  
  @DefaultStringValue("Username field missing from UsernameToken extension in web service configuration")
  @Key("APNX-1-4044-006")
  String APNX_1_4044_006();
  
  @DefaultStringValue("An error occured performing write to web service. Details: {0}")
  @Key("APNX-1-4044-007")
  String APNX_1_4044_007();
  
  @DefaultStringValue("A fault was received attempting to perform a write to web service. Details: {0}")
  @Key("APNX-1-4044-008")
  String APNX_1_4044_008();
    
  /**
   * {0} is meant for a status code, and the caller turns it into text before substitution.
   */
  @DefaultStringValue("An http error occured performing a write to web service. Status Code: {0}")
  @Key("APNX-1-4044-009")
  String APNX_1_4044_009();

  /**
   * The default is split across lines only for layout. The three bracketed placeholders are the
   * operation, the binding and the list of available operations, in that order.
   */
  @DefaultStringValue(
    "The operation [{0}] is not present in the binding [{1}]. Available operations in that binding: [{2}]")
  @Key("APNX-1-4044-010")
  String APNX_1_4044_010();

  //4045 - HTTP errors
  
  @DefaultStringValue("Communication with the remote server failed. Location: {0}; Details: {1}")
  @Key("APNX-1-4045-000")
  String APNX_1_4045_000();
  
  @DefaultStringValue("Received the following HTTP response from the remote server: {0}")
  @Key("APNX-1-4045-001")
  String APNX_1_4045_001();
  
  @DefaultStringValue("The maximum time waiting for an operation to complete was reached (socket timeout). Location: {0}")
  @Key("APNX-1-4045-002")
  String APNX_1_4045_002();

  @DefaultStringValue("The maximum time to establish a connection with the remote server was reached. Location: {0}")
  @Key("APNX-1-4045-003")
  String APNX_1_4045_003();
  
  @DefaultStringValue("The WSDL cannot be processed because the client and server failed to negotiate the SSL security.")
  @Key("APNX-1-4045-004")
  String APNX_1_4045_004();
  
  @DefaultStringValue("The WSDL cannot be processed because the remote server's certificate is invalid.  Check that the certificate has not expired.")
  @Key("APNX-1-4045-005")
  String APNX_1_4045_005();
  
  @DefaultStringValue("The WSDL requires authentication.  Please provide valid credentials")
  @Key("APNX-1-4045-006")
  String APNX_1_4045_006();
  
  /**
   * There is no colon before {0} here, unlike the other Location messages, so the substituted
   * value follows the word directly after a space.
   */
  @DefaultStringValue("Invalid HTTP redirect: either an invalid redirect location was found or the maximum number of redirects was reached. Location {0}")
  @Key("APNX-1-4045-007")
  String APNX_1_4045_007();

  /**
   * {0} is the certificate identifier. The same text covers nonexistent, deleted and inaccessible
   * certificates, so it does not reveal which case applied.
   */
  @DefaultStringValue("The Certificate [identifier={0}] does not exist, has been deleted, or you do not " +
                        "have sufficient privileges to access its data.")
  @Key("APNX-1-4045-008")
  String APNX_1_4045_008();
  
  @DefaultStringValue("Failed to import certificate.")
  @Key("APNX-1-4045-009")
  String APNX_1_4045_009();

  @DefaultStringValue("Failed to import certificate. Invalid PEM file.")
  @Key("APNX-1-4045-010")
  String APNX_1_4045_010();
  
  @DefaultStringValue("Failed to import certificate. Invalid password/private key.")
  @Key("APNX-1-4045-011")
  String APNX_1_4045_011();
  
  @DefaultStringValue("The provided PEM file is not valid for certificate authentication. Missing: Private Key")
  @Key("APNX-1-4045-012")
  String APNX_1_4045_012();
  
  @DefaultStringValue("The provided PEM file is not valid for certificate authentication. Missing: Certificate")
  @Key("APNX-1-4045-013")
  String APNX_1_4045_013();
  
  @DefaultStringValue("The provided PEM file contained a private key encrypted with an unsupported algorithm.")
  @Key("APNX-1-4045-014")
  String APNX_1_4045_014();
  
  
  //4046 - node import errors
  
  @DefaultStringValue("An error occurred while importing the Web Service Node.")
  @Key("APNX-1-4046-000")
  String APNX_1_4046_000();
  
  @DefaultStringValue("Service ({0}) is not defined in the WSDL ({1}).")
  @Key("APNX-1-4046-001")
  String APNX_1_4046_001();
  
  /**
   * Three placeholders: endpoint, service and WSDL, in that order.
   */
  @DefaultStringValue("Endpoint ({0}) is not defined for the Service ({1}) in the WSDL ({2}).")
  @Key("APNX-1-4046-002")
  String APNX_1_4046_002();
  
  /**
   * Three placeholders: operation, endpoint and WSDL, in that order.
   */
  @DefaultStringValue("Operation ({0}) is not defined at the Endpoint ({1}) in the WSDL ({2}).")
  @Key("APNX-1-4046-003")
  String APNX_1_4046_003();
  
  
  //4047 - type import errors
  
  @DefaultStringValue("Invalid Type: {0}")
  @Key("APNX-1-4047-000")
  String APNX_1_4047_000();

  @DefaultStringValue("Invalid Types found: {0}")
  @Key("APNX-1-4047-001")
  String APNX_1_4047_001();
  
  @DefaultStringValue("Invalid Types found: {0}, referenced by Process Variables: {1}")
  @Key("APNX-1-4047-002")
  String APNX_1_4047_002();
  
  /**
   * {0} lists the types, {1} the node and {2} the mappings.
   */
  @DefaultStringValue("Invalid Types found: {0}, referenced by Process Node: {1}; Mappings: {2}")
  @Key("APNX-1-4047-003")
  String APNX_1_4047_003();
  
  /**
   * Same argument order as the mappings message above, with {2} holding node inputs and outputs
   * instead.
   */
  @DefaultStringValue("Invalid Types found: {0}, referenced by Process Node: {1}; Node Inputs/Outputs: {2}")
  @Key("APNX-1-4047-004")
  String APNX_1_4047_004();
  
  @DefaultStringValue("One or more of the selected types had already been deleted prior to this request.")
  @Key("APNX-1-4047-005")
  String APNX_1_4047_005();
  
  @DefaultStringValue("An error occurred while attempting to delete the selected type(s). Some types may not have been deleted.")
  @Key("APNX-1-4047-006")
  String APNX_1_4047_006();
  
  @DefaultStringValue("The type(s) could not be deleted because you do not have Administrator privileges.")
  @Key("APNX-1-4047-007")
  String APNX_1_4047_007();
  
  @DefaultStringValue("Type definitions could not be found in the Nimbus data source for the following type ids: {0}")
  @Key("APNX-1-4047-008")
  String APNX_1_4047_008();

  /**
   * Four concatenated literals make one message. Each literal after the first begins with a space
   * so that the sentences stay separated.
   */
  @DefaultStringValue("The type [{0}] was not exported because its definition could not be found in the Nimbus data source." +
          " If the type is not present on the target system, the import of objects that depend on it will fail." +
          " Either add the type definition to the Nimbus data source before exporting or import the XSD definition of this type" +
          " to the target system before importing this package.")
  @Key("APNX-1-4047-009")
  String APNX_1_4047_009();
  
  /**
   * The last segment of these keys runs 009, 00A, 00B, so a key ending in A to F is an ordinary
   * code in this group. Keep the method suffix identical to the key suffix.
   */
  @DefaultStringValue("The type [{0}] was not exported because of the following error while accessing the Nimbus data source: [{1}].")
  @Key("APNX-1-4047-00A")
  String APNX_1_4047_00A();
  
  @DefaultStringValue("Deleted Type [{0}]")
  @Key("APNX-1-4047-00B")
  String APNX_1_4047_00B();
  
  /**
   * The angle brackets are literal text in the message. If the string is rendered as HTML, they
   * must be escaped first.
   */
  @DefaultStringValue("The type cannot be imported because it references a type [{0}] for which no <xsd:include/> or <xsd:import/> " +
          "XSD directive appears on its definition.")
  @Key("APNX-1-4047-00C")
  String APNX_1_4047_00C();
  
  @DefaultStringValue("Export of type [{0}] is not supported.")
  @Key("APNX-1-4047-00D")
  String APNX_1_4047_00D();
  
  @DefaultStringValue("The type definition [id={0}] could not be loaded from the Nimbus data source.")
  @Key("APNX-1-4047-00E")
  String APNX_1_4047_00E();
  
  @DefaultStringValue("The type definition for {0} [id={1}] could not be saved to the Nimbus data source.")
  @Key("APNX-1-4047-00F")
  String APNX_1_4047_00F();
  
  /**
   * The string pieces are joined with "+". Spacing between sentences depends on each piece's
   * leading or trailing space.
   */
  @DefaultStringValue("The import package contains a definition for the type {0}, which already exists with a different structure. "
    + "The requested type will not be created and the existing type will not be altered."
    + " You must first delete the existing type if you intend to redefine it with a different structure.")
  @Key("APNX-1-4047-010")
  String APNX_1_4047_010();

  @DefaultStringValue("The import package contains a definition for the type {0}, which already exists, "
          + "but an error prevented retrieving the XSD of the current definition for comparison.  The requested type was not created "
          + "and the existing type was not altered. Verify that the definition of the existing type is compatible. "
          + "Details: {1}")
  @Key("APNX-1-4047-012")
  String APNX_1_4047_012();

  @DefaultStringValue("The type {0} doesn't exist or is invalid.")
  @Key("APNX-1-4047-013")
  String APNX_1_4047_013();

  /**
   * The apostrophes around the braces follow MessageFormat quoting. Because Constants returns the
   * raw string, the quotes and braces appear as written unless the caller formats the text with a
   * MessageFormat-style formatter, which turns '{'namespace'}' into {namespace}.
   */
  @DefaultStringValue("Type shortcut is ambiguous: \"More than one type with name \"{0}\" exists. Please include "
          + "the namespace of the intended type using the syntax type!\'{\'namespace\'}\'typeName.\"")
  @Key("APNX-1-4047-014")
  String APNX_1_4047_014();

  @DefaultStringValue("An error occurred while attempting to convert type id(s) to type name(s).")
  @Key("APNX-1-4047-015")
  String APNX_1_4047_015();

  @DefaultStringValue("An error occurred while attempting to convert type names(s) to type id(s).")
  @Key("APNX-1-4047-016")
  String APNX_1_4047_016();

  /**
   * {0} is the application and {1} the list of updated data types.
   */
  @DefaultStringValue("Old versions of data types were found when saving the application {0}. The application has "
          + "been updated to reference the latest version of the following data types: {1}.")
  @Key("APNX-1-4047-017")
  String APNX_1_4047_017();

  /**
   * {0} is the type and {1} the error details.
   */
  @DefaultStringValue("A newer version of type {0} exists in the system, but an error occurred while attempting "
          + "to compare the structure of the opened version and the newer version in order to determine if saving is permitted. "
          + "Details: {1}")
  @Key("APNX-1-4047-018")
  String APNX_1_4047_018();

  @DefaultStringValue("An unexpected error occurred while validating data store schemas: {0}")
  @Key("APNX-1-4047-019")
  String APNX_1_4047_019();

  @DefaultStringValue("An unexpected error occurred while updating data store schemas: {0}")
  @Key("APNX-1-4047-01A")
  String APNX_1_4047_01A();

  /**
   * {0} is the datatype name and appears inside literal double quotes.
   */
  @DefaultStringValue("The active version of the datatype \"{0}\" cannot be found. The datatype was probably deleted. " +
                        "Cannot validate the data store schema of a deleted type.")
  @Key("APNX-1-4047-01B")
  String APNX_1_4047_01B();

  @DefaultStringValue("Could not obtain List type for type {0}")
  @Key("APNX-1-4047-01C")
  String APNX_1_4047_01C();
  
  //4048 - XSD import errors
  
  @DefaultStringValue("The XSD could not be imported.")
  @Key("APNX-1-4048-000")
  String APNX_1_4048_000();
  
  @DefaultStringValue("The XSD could not be imported because it contains the unsupported construct xsd:union. No types have been imported.")
  @Key("APNX-1-4048-001")
  String APNX_1_4048_001();
  
  /**
   * {0} names the declaration kind and {1} the attribute whose value exceeds one. Both are
   * substituted by the caller.
   */
  @DefaultStringValue("The XSD could not be imported because it contains {0} declarations with {1} values greater than one. No types have been imported.")
  @Key("APNX-1-4048-002")
  String APNX_1_4048_002();
  
  @DefaultStringValue("The XSD could not be imported because it contains the unsupported construct: mixed content for complex types. No types have been imported.")
  @Key("APNX-1-4048-003")
  String APNX_1_4048_003();
  
  /**
   * The namespace pattern is literal text. The trailing asterisk is shown to the user as written
   * and is not expanded.
   */
  @DefaultStringValue("The namespace http://www.nimbus.example/ae/types/* is reserved and cannot be referenced in a schema definition.")
  @Key("APNX-1-4048-004")
  String APNX_1_4048_004();
  
  @DefaultStringValue("The XSD could not be imported because type {0} is defined with more than one field with the same name at the same level.")
  @Key("APNX-1-4048-005")
  String APNX_1_4048_005();
  
  @DefaultStringValue("The XSD could not be imported because it does not define a namespace. No types have been imported.")
  @Key("APNX-1-4048-006")
  String APNX_1_4048_006();
  
  @DefaultStringValue("The XSD could not be imported because it contains the unsupported construct xsd:list used as the type of a multiple element. No types have been imported.")
  @Key("APNX-1-4048-007")
  String APNX_1_4048_007();
  
  @DefaultStringValue("The XSD could not be imported because it contains the unsupported construct xsd:choice. No types have been imported.")
  @Key("APNX-1-4048-008")
  String APNX_1_4048_008();
  
  @DefaultStringValue("The XSD could not be imported because it contains the unsupported construct xsd:redefine. No types have been imported.")
  @Key("APNX-1-4048-009")
  String APNX_1_4048_009();
  
  @DefaultStringValue("The XSD could not be imported because it contains the unsupported construct substitutionGroup. No types have been imported.")
  @Key("APNX-1-4048-010")
  String APNX_1_4048_010();
  
  @DefaultStringValue("The XSD could not be imported because it contains an invalid construct. A xsd:simpleContent cannot be extended by restriction. No types have been imported.")
  @Key("APNX-1-4048-011")
  String APNX_1_4048_011();

  /**
   * Shares the reserved namespace text with line 402, so the two defaults should be changed
   * together.
   */
  @DefaultStringValue("Cannot create system type outside the namespace http://www.nimbus.example/ae/types/*")
  @Key("APNX-1-4048-012")
  String APNX_1_4048_012();

  @DefaultStringValue("The XSD could not be imported because it contains nested xsd:choice elements. No types have been imported.")
  @Key("APNX-1-4048-013")
  String APNX_1_4048_013();

  /**
   * {0} is the repeated type and is shown inside square brackets.
   */
  @DefaultStringValue("The XSD could not be imported because it contains xsd:choice elements of the same type [{0}]. No types have been imported.")
  @Key("APNX-1-4048-014")
  String APNX_1_4048_014(); 
  
  
  //4049 - XSD errors
  
  @DefaultStringValue("The XSD could not be imported because it could not be parsed. No types have been imported. {0}")
  @Key("APNX-1-4049-000")
  String APNX_1_4049_000();
  
  /**
   * {0} is the kind of component that is missing and {1} its name.
   */
  @DefaultStringValue("The XSD could not be imported because it references a missing {0}: {1}. No types have been imported.")
  @Key("APNX-1-4049-001")
  String APNX_1_4049_001();
  
  /**
   * {0} is the component kind and {1} the invalid name.
   */
  @DefaultStringValue("The XSD could not be imported because it contains a(n) {0} with an invalid name: {1}. No types have been imported.")
  @Key("APNX-1-4049-002")
  String APNX_1_4049_002();
  
  /**
   * {0} is the duplicated global element name.
   */
  @DefaultStringValue("The XSD could not be imported because it is invalid. The global element [{0}] is not unique. " +
          "Global elements in the same namespace must have unique names. No types have been imported.")
  @Key("APNX-1-4049-003")
  String APNX_1_4049_003();
  
  /**
   * {0} is the kind of global definition that has no name.
   */
  @DefaultStringValue("The XSD could not be imported because it is invalid. It contains a global {0} definition without a name defined.")
  @Key("APNX-1-4049-004")
  String APNX_1_4049_004();

}
