package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;
import com.google.gwt.i18n.client.LocalizableResource;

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

  /**
   * The Key annotation, not the method name, is the property key looked up in the localized
   * properties files. Method names cannot contain dashes, so the key keeps the dashed code, such
   * as APNX-1-4049-005, and the method swaps each dash for an underscore. Keep the two in step
   * when adding an entry.
   */
  @LocalizableResource.Key("APNX-1-4049-005")
  @DefaultStringValue("The XSD could not be imported because it contains an invalid annotation in the \"{0}\" appinfo element. Verify that the namespace is \"{1}\". Details: {2}")
  String APNX_1_4049_005();

  @LocalizableResource.Key("APNX-1-4049-006")
  @DefaultStringValue("The XSD could not be imported because it contains an invalid structure. No types have been imported.")
  String APNX_1_4049_006();

  @LocalizableResource.Key("APNX-1-4050-000")
  @DefaultStringValue("An error occurred while importing the XSD. No types have been imported. Details: {0}")
  String APNX_1_4050_000();

  @LocalizableResource.Key("APNX-1-4050-001")
  @DefaultStringValue("The global element {0} could not be imported because it does not exist in the XSD. No types have been imported.")
  String APNX_1_4050_001();

  @LocalizableResource.Key("APNX-1-4050-002")
  @DefaultStringValue("An error occurred while trying to save the type information to the Talsatra data source. No types have been imported. Cause: {0}")
  String APNX_1_4050_002();

  @LocalizableResource.Key("APNX-1-4050-003")
  @DefaultStringValue("The ZIP entries {0} have XSD definitions with circular references between them, which is not supported.")
  String APNX_1_4050_003();

  @LocalizableResource.Key("APNX-1-4050-004")
  @DefaultStringValue("A data type could not be updated because it or one of its dependents is currently being updated somewhere else in the system. Please try again later. Details: {0}")
  String APNX_1_4050_004();

  @LocalizableResource.Key("APNX-1-4050-005")
  @DefaultStringValue("Could not read Data Type XSD. It may have been deleted, or you may have lost permission to it.")
  String APNX_1_4050_005();

  @LocalizableResource.Key("APNX-1-4051-000")
  @DefaultStringValue("There was a problem exposing the Process Model as a Web Service.")
  String APNX_1_4051_000();

  @LocalizableResource.Key("APNX-1-4052-000")
  @DefaultStringValue("A Web Service already exists with that name.")
  String APNX_1_4052_000();

  @LocalizableResource.Key("APNX-1-4052-001")
  @DefaultStringValue("Another Process Model exposed as a Web Service already exists with that name.")
  String APNX_1_4052_001();

  @LocalizableResource.Key("APNX-1-4053-000")
  @DefaultStringValue("Custom data types are not supported in this context.")
  String APNX_1_4053_000();

  @LocalizableResource.Key("APNX-1-4053-001")
  @DefaultStringValue("Process Models that contain parameters which are custom data types cannot be exposed as Web Services. The following parameters prevent this model from being exposed: {0}")
  String APNX_1_4053_001();

  @LocalizableResource.Key("APNX-1-4054-000")
  @DefaultStringValue("The Process Model is invalid or there is no published version of this process model.")
  String APNX_1_4054_000();

  @LocalizableResource.Key("APNX-1-4054-001")
  @DefaultStringValue("The Process Model cannot be exposed because it is invalid or there is no published version of this process model.")
  String APNX_1_4054_001();

  @LocalizableResource.Key("APNX-1-4055-000")
  @DefaultStringValue("The navigation item is invalid.")
  String APNX_1_4055_000();

  @LocalizableResource.Key("APNX-1-4055-001")
  @DefaultStringValue("The page with UUID {0} can't be added as a navigation item because it is not associated to the application.")
  String APNX_1_4055_001();

  @LocalizableResource.Key("APNX-1-4055-002")
  @DefaultStringValue("The navigation item is invalid because the page UUID is blank.")
  String APNX_1_4055_002();

  @LocalizableResource.Key("APNX-1-4055-003")
  @DefaultStringValue("The navigation item is invalid because its URL identifier is either blank or invalid. Its maximum length is 256 characters and only alphanumeric, dashes and underscores characters are allowed.")
  String APNX_1_4055_003();

  @LocalizableResource.Key("APNX-1-4055-004")
  @DefaultStringValue("The navigation item is invalid because its display name is blank.")
  String APNX_1_4055_004();

  @LocalizableResource.Key("APNX-1-4055-005")
  @DefaultStringValue("The navigation item at index {0} does not exist.")
  String APNX_1_4055_005();

  @LocalizableResource.Key("APNX-1-4056-000")
  @DefaultStringValue("The action is invalid.")
  String APNX_1_4056_000();

  @LocalizableResource.Key("APNX-1-4056-001")
  @DefaultStringValue("The process model with UUID {0} cannot be added as an action because it is not associated with the application.")
  String APNX_1_4056_001();

  @LocalizableResource.Key("APNX-1-4056-002")
  @DefaultStringValue("The action is invalid because the process model UUID is blank.")
  String APNX_1_4056_002();

  @LocalizableResource.Key("APNX-1-4056-003")
  @DefaultStringValue("The action is invalid because its display label is blank.")
  String APNX_1_4056_003();

  @LocalizableResource.Key("APNX-1-4056-004")
  @DefaultStringValue("The action at index {0} does not exist.")
  String APNX_1_4056_004();

  @LocalizableResource.Key("APNX-1-4056-005")
  @DefaultStringValue("The action does not exist or you do not have permission to see it.")
  String APNX_1_4056_005();

  /**
   * Keys with a dot suffix hold a second string for the same error code. Here ".title" gives a
   * heading shown with the body text of APNX-1-4056-005, and the method name swaps the dot for an
   * underscore.
   */
  @LocalizableResource.Key("APNX-1-4056-005.title")
  @DefaultStringValue("The Requested Action Is Not Available.")
  String APNX_1_4056_005_title();

  @LocalizableResource.Key("APNX-1-4060-000")
  @DefaultStringValue("The Application with id \"{0}\" was not found.")
  String APNX_1_4060_000();

  @LocalizableResource.Key("APNX-1-4060-001")
  @DefaultStringValue("The Application with the URL identifier \"{0}\" was not found.")
  String APNX_1_4060_001();

  @LocalizableResource.Key("APNX-1-4060-002")
  @DefaultStringValue("The Application with UUID \"{0}\" was not found.")
  String APNX_1_4060_002();

  @LocalizableResource.Key("APNX-1-4061-000")
  @DefaultStringValue("The provided URL Identifier for the application was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than 256 characters. Provided identifier={0}")
  String APNX_1_4061_000();

  @LocalizableResource.Key("APNX-1-4062-000")
  @DefaultStringValue("An blank element identifier was provided to be added to the Associated Object list.")
  String APNX_1_4062_000();

  @LocalizableResource.Key("APNX-1-4063-000")
  @DefaultStringValue("An blank element identifier was provided to be removed from the Associated Object list.")
  String APNX_1_4063_000();

  @LocalizableResource.Key("APNX-1-4064-000")
  @DefaultStringValue("The provided Application was invalid.")
  String APNX_1_4064_000();

  @LocalizableResource.Key("APNX-1-4065-000")
  @DefaultStringValue("An identifier that was already in use was provided: {0}")
  String APNX_1_4065_000();

  @LocalizableResource.Key("APNX-1-4065-001")
  @DefaultStringValue("A URL identifier that was already in use was provided: {0}")
  String APNX_1_4065_001();

  @LocalizableResource.Key("APNX-1-4066-000")
  @DefaultStringValue("Insufficient privileges to view Application.")
  String APNX_1_4066_000();

  @LocalizableResource.Key("APNX-1-4067-000")
  @DefaultStringValue("The Application couldn't be saved. Please try again.")
  String APNX_1_4067_000();

  @LocalizableResource.Key("APNX-1-4068-000")
  @DefaultStringValue("An error occurred while trying to export the application(s).")
  String APNX_1_4068_000();

  @LocalizableResource.Key("APNX-1-4068-001")
  @DefaultStringValue("Error while trying to export an application: no application selected.")
  String APNX_1_4068_001();

  @LocalizableResource.Key("APNX-1-4069-000")
  @DefaultStringValue("An application name can't be blank.")
  String APNX_1_4069_000();

  /**
   * These are plain Constants, not Messages, so GWT does not fill in the {n} placeholders. The
   * caller must replace them itself, and any index it leaves unfilled shows up literally in the
   * text.
   */
  @LocalizableResource.Key("APNX-1-4070-000")
  @DefaultStringValue("{0} [{1}] cannot be found.")
  String APNX_1_4070_000();

  @LocalizableResource.Key("APNX-1-4070-001")
  @DefaultStringValue("{0} [uuid={1} location={2}] cannot be found.")
  String APNX_1_4070_001();

  /**
   * The placeholder order in the text does not match the argument order: {1} is the process model
   * and {0} is the event. Callers must pass arguments by index, not in the order they appear in
   * the text.
   */
  @LocalizableResource.Key("APNX-1-4070-002")
  @DefaultStringValue("processModel [{1}] for event [{0}] cannot be found.")
  String APNX_1_4070_002();

  /**
   * Here uuid is {1} and id is {2}, which is the reverse of the entries that print id before uuid.
   * This order is repeated in several later entries, so check each one's indices before passing
   * values.
   */
  @LocalizableResource.Key("APNX-1-4070-003")
  @DefaultStringValue("event [{0}] in processModel [id={2} uuid={1}] cannot be found.")
  String APNX_1_4070_003();

  @LocalizableResource.Key("APNX-1-4070-004")
  @DefaultStringValue("entity [{0}] in data store [id={2} uuid={1}] cannot be found.")
  String APNX_1_4070_004();

  @LocalizableResource.Key("APNX-1-4070-005")
  @DefaultStringValue("{0} [uuid={1} location={2}] in record type [id={3} uuid={4}] cannot be found.")
  String APNX_1_4070_005();

  /**
   * This text never uses {1}... it uses {0}, {1} and {3} but skips {2}. The caller still fills the
   * cause into slot 3, matching the four-slot layout of APNX-1-4071-001.
   */
  @LocalizableResource.Key("APNX-1-4071-000")
  @DefaultStringValue("The {0} [{1}] could not be transported. Cause: {3}")
  String APNX_1_4071_000();

  @LocalizableResource.Key("APNX-1-4071-001")
  @DefaultStringValue("The {0} [{1}]/[{2}] could not be transported. Cause: {3}")
  String APNX_1_4071_001();

  @LocalizableResource.Key("APNX-1-4071-002")
  @DefaultStringValue("The data for {0} [id={1} uuid={2}] could not be retrieved for export. Cause: {3}")
  String APNX_1_4071_002();

  @LocalizableResource.Key("APNX-1-4071-003")
  @DefaultStringValue("The {0} [id={1} uuid={2}] was not exported because it contains an invalid precedent: {3}")
  String APNX_1_4071_003();

  @LocalizableResource.Key("APNX-1-4071-004")
  @DefaultStringValue("The data for {0} [id={1} uuid={2}] could not be saved to XML. Cause: {3}")
  String APNX_1_4071_004();

  @LocalizableResource.Key("APNX-1-4071-005")
  @DefaultStringValue("The data for {0} [id={2} uuid={1}] could not be read from the XML. Cause: {3}")
  String APNX_1_4071_005();

  @LocalizableResource.Key("APNX-1-4071-006")
  @DefaultStringValue("The {0} [id={2} uuid={1}] was not imported because a required precedent is missing: {3}")
  String APNX_1_4071_006();

  @LocalizableResource.Key("APNX-1-4071-007")
  @DefaultStringValue("An error occurred while creating {0} [uuid={1}]: {3}")
  String APNX_1_4071_007();

  @LocalizableResource.Key("APNX-1-4071-008")
  @DefaultStringValue("An error occurred while updating {0} [id={2} uuid={1}]: {3}")
  String APNX_1_4071_008();

  @LocalizableResource.Key("APNX-1-4071-009")
  @DefaultStringValue("The import of {0} [id={2} uuid={1}] could not be finalized: {3}")
  String APNX_1_4071_009();

  @LocalizableResource.Key("APNX-1-4071-010")
  @DefaultStringValue("The following Hibernate properties files could not be located: {0}. Complex data types or data stores definitions may fail to import until this configuration problem is corrected.")
  String APNX_1_4071_010();

  /**
   * The placeholder numbers are out of reading order: {3} is the actual count of direct precedents
   * and {2} is the maximum allowed. For example, passing a count of 120 and a limit of 100 prints
   * "has 120 direct precedents. Max allowed: 100." only if 120 goes in slot 3 and 100 goes in slot
   * 2.
   */
  @LocalizableResource.Key("APNX-1-4071-011")
  @DefaultStringValue("Skipped indexing {0} [uuid={1}], because it has {3} direct precedents. Max allowed: {2}.")
  String APNX_1_4071_011();

  @LocalizableResource.Key("APNX-1-4071-012")
  @DefaultStringValue("Duplicate objects found in the packages: {0}")
  String APNX_1_4071_012();

  @LocalizableResource.Key("APNX-1-4071-013")
  @DefaultStringValue("An error occurred while attempting to determine the precedents of {0} [id={1} uuid={2}]. As a result, the precedents could not be indexed. Cause: {3}")
  String APNX_1_4071_013();

  @LocalizableResource.Key("APNX-1-4071-014")
  @DefaultStringValue("An error occurred during data store verification. Cause: {0}")
  String APNX_1_4071_014();

  @LocalizableResource.Key("APNX-1-4071-015")
  @DefaultStringValue("An error occurred during data store schema update. Cause: {0}")
  String APNX_1_4071_015();

  /**
   * Unlike most entries in this group, the object name here is wrapped in literal double quotes.
   * Inside the Java string these quotes are escaped with backslashes, and that escaping must stay
   * so the default value parses.
   */
  @LocalizableResource.Key("APNX-1-4071-017")
  @DefaultStringValue("The parameters for \"{0}\" [id={1} uuid={2}] could not be retrieved for export. Cause: {3}")
  String APNX_1_4071_017();

  @LocalizableResource.Key("APNX-1-4071-018")
  @DefaultStringValue("\"{0}\" was found multiple times while trying to read the parameters file. Line: {1}")
  String APNX_1_4071_018();

  @LocalizableResource.Key("APNX-1-4071-019")
  @DefaultStringValue("The data type [{0}] could not be imported because another data type failed to import. In order to ensure consistency, unless all data types inside and outside the package successfully import, no data types are created or updated.")
  String APNX_1_4071_019();

  @LocalizableResource.Key("APNX-1-4071-020")
  @DefaultStringValue("All data types must be transported before any other type of object is transported. Remaining data types: {0}")
  String APNX_1_4071_020();

  @LocalizableResource.Key("APNX-1-4071-021")
  @DefaultStringValue("The definition for the dependent data type \"{0}\" [id={2}, uuid={1}] could not be retrieved. Cause: {3}")
  String APNX_1_4071_021();

  @LocalizableResource.Key("APNX-1-4071-022")
  @DefaultStringValue("The definition for the precedent data type \"{0}\" [id={2}, uuid={1}] could not be retrieved. In order to complete the import, you must first import data type \"{0}\".")
  String APNX_1_4071_022();

  @LocalizableResource.Key("APNX-1-4071-023")
  @DefaultStringValue("{0} must not be null")
  String APNX_1_4071_023();

  @LocalizableResource.Key("APNX-1-4071-024")
  @DefaultStringValue("Incorrect USERNAME or PASSWORD")
  String APNX_1_4071_024();

  @LocalizableResource.Key("APNX-1-4071-025")
  @DefaultStringValue("TYPE={0} is an invalid database type. Valid database types are: DB2, MariaDB, MySQL, Oracle, PostgreSQL, SQL Server")
  String APNX_1_4071_025();

  @LocalizableResource.Key("APNX-1-4071-026")
  @DefaultStringValue("CONNECTION_STRING is invalid for the selected type")
  String APNX_1_4071_026();

  @LocalizableResource.Key("APNX-1-4071-027")
  @DefaultStringValue("Could not connect to the specified host and port: CONNECTION_STRING={0}")
  String APNX_1_4071_027();

  @LocalizableResource.Key("APNX-1-4071-028")
  @DefaultStringValue("Key is insufficiently unique")
  String APNX_1_4071_028();

  /**
   * Entries 029 and 032 have the same default text but separate keys. Translations can give them
   * different wording, so they are kept as two methods.
   */
  @LocalizableResource.Key("APNX-1-4071-029")
  @DefaultStringValue("Name is insufficiently unique")
  String APNX_1_4071_029();

  @LocalizableResource.Key("APNX-1-4071-030")
  @DefaultStringValue("The data type [id={1} uuid={0}] (not in package), which references one or more data types in the import package, could not be updated because a data type failed to import. In order to ensure consistency, unless all data types inside and outside the package successfully import, no data types are created or updated.")
  String APNX_1_4071_030();

  /**
   * The bracket prints "uuid{1}" with no equals sign, and it uses {2} for the id and {1} for the
   * uuid.
   */
  @LocalizableResource.Key("APNX-1-4071-031")
  @DefaultStringValue("The data type [id={2} uuid{1}] (not in package), which references one or more data types in the import package, failed to update. In order to ensure consistency, unless all data types inside and outside the package successfully import, no data types are created or updated. Cause: {3}")
  String APNX_1_4071_031();

  @LocalizableResource.Key("APNX-1-4071-032")
  @DefaultStringValue("Name is insufficiently unique")
  String APNX_1_4071_032();

  @LocalizableResource.Key("APNX-1-4071-033")
  @DefaultStringValue("The import package contains a data type which may be used by one or more process models, however an error occurred when identifying those dependent process models. When used as a sub-process, instances of those process models will start with the older version of the data type. Please import this package again to resolve the issue.")
  String APNX_1_4071_033();

  @LocalizableResource.Key("APNX-1-4071-034")
  @DefaultStringValue("The import package contains a data type used by the process model \"{0}\" [id={1}, uuid={2}] (not in package). An error occurred when attempting to update the model to use the latest version of the data type. When used as a sub-process, instances of that process model will start with the older version of the data type. Please import this package again to resolve the issue.")
  String APNX_1_4071_034();

  @LocalizableResource.Key("APNX-1-4071-035")
  @DefaultStringValue("The value provided for {0} is not a valid URL")
  String APNX_1_4071_035();

  @LocalizableResource.Key("APNX-1-4071-036")
  @DefaultStringValue("The value provided for {0} is not a valid hex color value")
  String APNX_1_4071_036();

  @LocalizableResource.Key("APNX-1-4071-037")
  @DefaultStringValue("The import package contains a data type used by the process model \"{0}\" [id={1}, uuid={2}], which is also in the package. An error occurred when attempting to update copies of the model in the execution engines to use the latest version of the data type. For the next few minutes, instances of that process model that are used as sub-processes will start with the older version of the data type. The system is automatically recovering from this condition. No further action is necessary.")
  String APNX_1_4071_037();

  /**
   * SITE_NAME is held to 4,000 characters, the same limit that APNX-1-4071-042 states for
   * TERMS_OF_SERVICE_TEXT.
   */
  @LocalizableResource.Key("APNX-1-4071-038")
  @DefaultStringValue("SITE_NAME may not be longer than 4,000 characters")
  String APNX_1_4071_038();

  @LocalizableResource.Key("APNX-1-4071-039")
  @DefaultStringValue("The value provided for WALLPAPER_COLOR is not a valid wallpaper color. Valid wallpaper colors are: BROWN, DARK BLUE, DARK GRAY, DARK GREEN, GREEN, GOLD, LAVENDER, LIGHT BEIGE, LIGHT BLUE, LIGHT GRAY, LIGHT GREEN, LIGHT YELLOW, MEDIUM GRAY, MEDIUM BEIGE, ORANGE, PURPLE, RED, VIOLET")
  String APNX_1_4071_039();

  @LocalizableResource.Key("APNX-1-4071-040")
  @DefaultStringValue("The value provided for {0} is not an integer")
  String APNX_1_4071_040();

  @LocalizableResource.Key("APNX-1-4071-041")
  @DefaultStringValue("The value provided for {0} is too large")
  String APNX_1_4071_041();

  @LocalizableResource.Key("APNX-1-4071-042")
  @DefaultStringValue("The value provided for TERMS_OF_SERVICE_TEXT cannot be longer than 4000 characters")
  String APNX_1_4071_042();

  /**
   * This upper limit of 480 minutes goes together with the lower limit of 15 minutes in
   * APNX-1-4071-048. If either bound changes in validation, update both texts to match.
   */
  @LocalizableResource.Key("APNX-1-4071-043")
  @DefaultStringValue("The value provided for SESSION_TIMEOUT cannot be greater than 480 minutes")
  String APNX_1_4071_043();

  @LocalizableResource.Key("APNX-1-4071-044")
  @DefaultStringValue("The value provided for MAX_REMEMBER_ME_AGE cannot be greater than 90 days")
  String APNX_1_4071_044();

  @LocalizableResource.Key("APNX-1-4071-045")
  @DefaultStringValue("The value provided for NUMBER_PAST_PASSWORDS_TO_CHECK cannot be greater than 24")
  String APNX_1_4071_045();

  @LocalizableResource.Key("APNX-1-4071-046")
  @DefaultStringValue("{0} cannot be greater than {1}")
  String APNX_1_4071_046();

  @LocalizableResource.Key("APNX-1-4071-047")
  @DefaultStringValue("The value provided for {0} must be greater than 0")
  String APNX_1_4071_047();

  @LocalizableResource.Key("APNX-1-4071-048")
  @DefaultStringValue("SESSION_TIMEOUT must be at least 15 minutes")
  String APNX_1_4071_048();

  /**
   * The value must fall in the inclusive range 1 to 1440 minutes, where 1440 minutes equals 24
   * hours.
   */
  @LocalizableResource.Key("APNX-1-4071-049")
  @DefaultStringValue("FORGOT_PASSWORD_DURATION must be between 1 and 1440 minutes")
  String APNX_1_4071_049();

  @LocalizableResource.Key("APNX-1-4071-050")
  @DefaultStringValue("The value provided for {0} must be no less than 0")
  String APNX_1_4071_050();

  @LocalizableResource.Key("APNX-1-4071-051")
  @DefaultStringValue("The value provided for {0} is not a boolean")
  String APNX_1_4071_051();

  /**
   * The required marker is written into the text itself, so if the marker checked by validation
   * changes, this text and the one in APNX-1-4071-053 must change with it.
   */
  @LocalizableResource.Key("APNX-1-4071-052")
  @DefaultStringValue("The value provided for {0} must start with \"---BEGIN---\"")
  String APNX_1_4071_052();

  @LocalizableResource.Key("APNX-1-4071-053")
  @DefaultStringValue("The value provided for {0} must end with \"---END---\"")
  String APNX_1_4071_053();

  /**
   * The bracket holds an empty id, and only the uuid is filled in, from {0}.
   */
  @LocalizableResource.Key("APNX-1-4071-054")
  @DefaultStringValue("The constant [id= uuid={0}] was not created because a value for the constant must be provided in an import customization file when it is environment specific")
  String APNX_1_4071_054();

  @DefaultStringValue("The constant [id={0} uuid={1}] was not updated because a value for the constant must be provided in an import customization file when updating an environment specific constant's type")
  @Key("APNX-1-4071-055")
  String APNX_1_4071_055();

  @DefaultStringValue("Value is not a valid integer. Integers must only be specified with numeric characters.")
  @Key("APNX-1-4071-056")
  String APNX_1_4071_056();

  @DefaultStringValue("Value is not a valid decimal. Decimals must be specified as \"x.x\".")
  @Key("APNX-1-4071-057")
  String APNX_1_4071_057();

  @DefaultStringValue("Value is not a valid boolean. Boolean must be specified as \"true\" or \"false\".")
  @Key("APNX-1-4071-058")
  String APNX_1_4071_058();

  /**
   * The ± sign is a non-ASCII character. It survives only if this source file and any translated
   * properties are read with an encoding that holds it.
   */
  @DefaultStringValue("Value is not a valid date and time. Date and time values must be specified as \"yyyy-mm-ddThh:MM±hh:MM\".")
  @Key("APNX-1-4071-059")
  String APNX_1_4071_059();

  @DefaultStringValue("Value is not a valid date. Dates must be specified as \"yyyy-mm-dd\".")
  @Key("APNX-1-4071-060")
  String APNX_1_4071_060();

  @DefaultStringValue("Value is not a valid time. Times must be specified as \"hh:mm\".")
  @Key("APNX-1-4071-061")
  String APNX_1_4071_061();

  /**
   * {0} names the thing being validated and {1} is the rejected value. Swapping them at the call
   * site still compiles but reads backwards.
   */
  @DefaultStringValue("{0} is not a valid value: {1}")
  @Key("APNX-1-4071-062")
  String APNX_1_4071_062();

  /**
   * In Java source, \"\\\" becomes a quoted single backslash, so the user sees "\" twice. {0} is
   * the offending sequence and {1} is the other permitted escape.
   */
  @DefaultStringValue("{0} is not a valid escape sequence. Backslashes can only be used with \"\\\" or {1}. To get a literal backslash in your text use \"\\\".")
  @Key("APNX-1-4071-063")
  String APNX_1_4071_063();

  /**
   * The 100-character limit is stated only in text. Keep it in step with whatever check raises
   * this message.
   */
  @DefaultStringValue("The value {0} provided for Sign-In page link text is not valid. It must be a non-null string that is 100 chars or less.")
  @Key("APNX-1-4071-065")
  String APNX_1_4071_065();

  @DefaultStringValue("The value {0} provided for Sign-In page link URL is not valid. It must be a well-formed URL using http, https or mailto protocol.")
  @Key("APNX-1-4071-066")
  String APNX_1_4071_066();

  /**
   * The limit of 5 is written into the message rather than passed in. A changed limit needs a
   * changed string here and in every translation.
   */
  @DefaultStringValue("The number of Sign-In page links {0} exceeds the max allowed limit of 5")
  @Key("APNX-1-4071-067")
  String APNX_1_4071_067();

  /**
   * {0} is an object kind and {1} its uuid. Several later messages follow this kind-then-uuid
   * order.
   */
  @DefaultStringValue("{0} [uuid={1}] does not exist.")
  @Key("APNX-1-4071-068")
  String APNX_1_4071_068();
    
  /**
   * {0} is the list of accepted values and {1} is what was received.
   */
  @DefaultStringValue("The configuration setting has an invalid value. Valid values are {0}. Received {1}.")
  @Key("APNX-1-4071-069")
  String APNX_1_4071_069();

  @DefaultStringValue("Name may not be longer than 150 characters")
  @Key("APNX-1-4071-070")
  String APNX_1_4071_070();

  @DefaultStringValue("Description may not be longer than 250 characters")
  @Key("APNX-1-4071-071")
  String APNX_1_4071_071();

  @DefaultStringValue("Identifier has an invalid character. Identifiers can only use letters, numbers, dashes, and underscores.")
  @Key("APNX-1-4071-072")
  String APNX_1_4071_072();

  @DefaultStringValue("Another theme already exists with this identifier. Identifiers must be unique.")
  @Key("APNX-1-4071-073")
  String APNX_1_4071_073();

  @DefaultStringValue("{0} has a value that is not a valid hex code color.")
  @Key("APNX-1-4071-074")
  String APNX_1_4071_074();

  /**
   * This text is identical to the one under 4071-090. They remain separate keys, so a translation
   * may diverge and each must be updated on its own.
   */
  @DefaultStringValue("{0} expression value may not be longer than 4,000 characters")
  @Key("APNX-1-4071-075")
  String APNX_1_4071_075();

  @DefaultStringValue("Web Font Stylesheet URL must be secure (HTTPS)")
  @Key("APNX-1-4071-076")
  String APNX_1_4071_076();

  @DefaultStringValue("Web Font Stylesheet URL must be a valid URL")
  @Key("APNX-1-4071-077")
  String APNX_1_4071_077();

  @DefaultStringValue("Base Font Size must be a valid allowable value")
  @Key("APNX-1-4071-078")
  String APNX_1_4071_078();

  @DefaultStringValue("Origins should not include a protocol like http:// or https://")
  @Key("APNX-1-4071-079")
  String APNX_1_4071_079();

  @DefaultStringValue("{0} is not a valid origin (too many colons)")
  @Key("APNX-1-4071-080")
  String APNX_1_4071_080();

  @DefaultStringValue("{0} is not a valid domain name")
  @Key("APNX-1-4071-081")
  String APNX_1_4071_081();

  @DefaultStringValue("{0} is not a valid port (ports must be integers)")
  @Key("APNX-1-4071-082")
  String APNX_1_4071_082();

  @DefaultStringValue("Origins may not be empty")
  @Key("APNX-1-4071-083")
  String APNX_1_4071_083();

  /**
   * The 255-character host limit is fixed in the text. {0} is the whole origin, not just the host.
   */
  @DefaultStringValue("In {0}, host must not exceed 255 characters")
  @Key("APNX-1-4071-084")
  String APNX_1_4071_084();

  @DefaultStringValue("In {0}, host must only contain letters 'a' through 'z', digits '0' through '9', hyphens, or periods")
  @Key("APNX-1-4071-085")
  String APNX_1_4071_085();

  /**
   * The range 1 to 65535 is the full range of TCP port numbers apart from 0.
   */
  @DefaultStringValue("Proxy port must be an integer between 1 and 65535")
  @Key("APNX-1-4071-086")
  String APNX_1_4071_086();

  @DefaultStringValue("{0} is required")
  @Key("APNX-1-4071-087")
  String APNX_1_4071_087();

  @DefaultStringValue("The value provided for {0} is not an integer")
  @Key("APNX-1-4071-088")
  String APNX_1_4071_088();

  @DefaultStringValue("The value provided for {0} is not a valid boolean. Boolean must be specified as \"true\" or \"false\".")
  @Key("APNX-1-4071-089")
  String APNX_1_4071_089();

  /**
   * This text duplicates 4071-087. Callers pick the key, not the wording, so the two must not be
   * merged without checking both uses.
   */
  @DefaultStringValue("{0} is required")
  @Key("APNX-1-4071-090")
  String APNX_1_4071_090();

  /**
   * Two placeholders are joined by a single space, so {0} is expected to qualify {1}. Passing only
   * one argument leaves a literal {1} behind.
   */
  @DefaultStringValue("{0} {1} is unsupported")
  @Key("APNX-1-4071-091")
  String APNX_1_4071_091();

  @DefaultStringValue("LOGO_ALT_TEXT may not be longer than 255 characters")
  @Key("APNX-1-4071-093")
  String APNX_1_4071_093();

  @DefaultStringValue("BANNER_MESSAGE may not be longer than 255 characters")
  @Key("APNX-1-4071-094")
  String APNX_1_4071_094();

  @DefaultStringValue("The value provided for {0} is not a valid source.")
  @Key("APNX-1-4071-095")
  String APNX_1_4071_095();
  
  /**
   * {0} is wrapped in escaped double quotes, so callers should pass the plug-in name without its
   * own quotes.
   */
  @DefaultStringValue("The plug-in \"{0}\" does not exist in the target environment and is referenced by at least one object in the package. Contact a system administrator to deploy the plug-in before importing this package")
  @Key("APNX-1-4071-096")
  String APNX_1_4071_096();

  @DefaultStringValue("The plug-in \"{0}\" is referenced by object(s) in the package. The plug-in is on a different version in the target environment")
  @Key("APNX-1-4071-097")
  String APNX_1_4071_097();
  
  /**
   * {1} is a count of seconds, inserted as given. No pluralization happens, so "1 seconds" can
   * appear.
   */
  @DefaultStringValue("The previous request to inspect \"{0}\" was started {1} seconds ago and is still in progress. You must wait for the previous inspection to complete before retrying.")
  @Key("APNX-1-4071-098")
  String APNX_1_4071_098();
  
  /**
   * This has the same shape as the inspection message above, with {0} the package and {1} the
   * elapsed seconds.
   */
  @DefaultStringValue("The previous request to import \"{0}\" was started {1} seconds ago and is still in progress. You must wait for the previous import to complete before retrying.")
  @Key("APNX-1-4071-099")
  String APNX_1_4071_099();
  
  /**
   * Three arguments are taken in kind, uuid, location order.
   */
  @DefaultStringValue("{0} [uuid={1} location={2}] has wrong cardinality.")
  @Key("APNX-1-4071-100")
  String APNX_1_4071_100();
  
  /**
   * This uses the same argument order as the cardinality message above.
   */
  @DefaultStringValue("{0} [uuid={1} location={2}] is not synced.")
  @Key("APNX-1-4071-101")
  String APNX_1_4071_101();
  
/////// 4072 is allocated for Rule Errors //////////////////////

  @DefaultStringValue("The rule [id={0} uuid={1}] was not updated because rules cannot be renamed. Existing name: [{2}] Ignored new name: [{3}]")
  @Key("APNX-1-4072-000")
  String APNX_1_4072_000();
  
  /**
   * {0} is the rule name here, where other rule messages take an id in that slot.
   */
  @DefaultStringValue("The rule [name={0} uuid={1}] was not created because an expression function with the same name already exists.")
  @Key("APNX-1-4072-001")
  String APNX_1_4072_001();
  
   /**
    * Unlike 4072-001, this carries no placeholders. It suits contexts where the rule name is
    * already shown.
    */
   @DefaultStringValue("The rule name is already in use as a function.")  
   @Key("APNX-1-4072-002")
   String APNX_1_4072_002(); 

////// 4073 is allocated for Smart Service errors /////////////

   
  @DefaultStringValue("The referenced smart service [local-id={0}, name={1}] was not found.")
  @Key("APNX-1-4073-000")
  String APNX_1_4073_000();
////// 4074 is allocated for Package Import/Inspect Failures /////////////
  
  @DefaultStringValue("An error occurred while trying to import/inspect the package.")
  @Key("APNX-1-4074-000")
  String APNX_1_4074_000();


////// 4075 Allocated for Decision Table Errors //////


  @DefaultStringValue(
      "The condition definition {1} is invalid in the decision table {0}.")
  @Key("APNX-1-4075-000")
  String APNX_1_4075_000();

  /**
   * The placeholders appear out of order. {1} is the rule input and {0} the decision table, so
   * callers pass the table first.
   */
  @DefaultStringValue(
      "The rule input {1} is invalid in the decision table {0}.")
  @Key("APNX-1-4075-001")
  String APNX_1_4075_001();

  /**
   * Only {0} is used, and it holds the rule name.
   */
  @DefaultStringValue(
      "There is already a rule named {0}.")
  @Key("APNX-1-4075-002")
  String APNX_1_4075_002();

  /**
   * {1} is the input name and {0} the table. As elsewhere in this block, callers pass the table
   * first.
   */
  @DefaultStringValue(
      "There is already an input named {1} in decision table {0}.")
  @Key("APNX-1-4075-003")
  String APNX_1_4075_003();

  /**
   * {0} is the rejected decision table name.
   */
  @DefaultStringValue(
      "The decision table name {0} is invalid.")
  @Key("APNX-1-4075-004")
  String APNX_1_4075_004();

  /**
   * {0} is the table and {1} the input name.
   */
  @DefaultStringValue(
      "In decision table {0} the input name {1} is invalid.")
  @Key("APNX-1-4075-005")
  String APNX_1_4075_005();

  /**
   * Index {1} is never used. Callers still supply arguments by position, so {2} is the operator
   * and {3} the type id.
   */
  @DefaultStringValue(
      "In decision table {0} the operator {2} is invalid for the type [id={3}].")
  @Key("APNX-1-4075-006")
  String APNX_1_4075_006();

 ////// 4076 Allocated for Persisted Object Errors //////

  @DefaultStringValue(
      "The operation could not be completed on persisted object {0}. Cause: {1}")
  @Key("APNX-1-4076-000")
  String APNX_1_4076_000();

  /**
   * {0} identifies the persisted object and {1} carries the cause text. The same pair holds for
   * the other messages in this block.
   */
  @DefaultStringValue(
      "Access if forbidden on persisted object {0}. Cause: {1}"
      )
  @Key("APNX-1-4076-001")
  String APNX_1_4076_001();

  /**
   * {1} is filled with the underlying cause, so its wording comes from the caller rather than from
   * translations.
   */
  @DefaultStringValue(
      "The persisted object {0} does not exist anymore. Cause: {1}")
  @Key("APNX-1-4076-002")
  String APNX_1_4076_002();
  
  /**
   * This keeps the same object-then-cause order as its neighbours.
   */
  @DefaultStringValue(
      "The name of the persisted object {0} is not unique. Cause: {1}")
  @Key("APNX-1-4076-003")
  String APNX_1_4076_003();
  
////// 4077 Allocated for Persisted Object Errors //////
  
  @DefaultStringValue(
      "The operation could not be completed on persisted object with [id={0}]. Cause: {1}")
  @Key("APNX-1-4077-000")
  String APNX_1_4077_000();
  
 //////////////// 4080 Allocated for Activity Errors //////////////////

  @DefaultStringValue(
      "An error occurred in adding a note to an activity.")
  @Key("APNX-1-4080-000")
  String APNX_1_4080_000();
  
 //////////////// 4081 Allocated for Community Creation Errors //////////////////
  
  @DefaultStringValue(
      "An error occurred while trying to create the Community.")
  @Key("APNX-1-4081-000")
  String APNX_1_4081_000();
  
  /**
   * This has no placeholders. The location is left unnamed, so the message fits any creation
   * target.
   */
  @DefaultStringValue(
      "You do not have sufficient privileges to create a Community in this location.")
  @Key("APNX-1-4081-001")
  String APNX_1_4081_001();
  
  /**
   * It covers both an invalid and a deleted location, so callers need not tell the two apart.
   */
  @DefaultStringValue(
      "The location selected to create the Community is invalid or has been deleted.")
  @Key("APNX-1-4081-002")
  String APNX_1_4081_002();
  
 //////////////// Error Codes for Community Properties and Folder Properties ///////////
  
   @DefaultStringValue(
      "An error occurred while retrieving the properties of the Community.")
  @Key("APNX-1-4082-000")
  String APNX_1_4082_000();
  
  /**
   * The view and update privilege messages for Communities are split across 001 and 004. Keep each
   * paired with its operation.
   */
  @DefaultStringValue(
      "You do not have sufficient privileges to view the properties of that Community.")
  @Key("APNX-1-4082-001")
  String APNX_1_4082_001();
  
  /**
   * This is shared by view and update failures alike.
   */
  @DefaultStringValue(
      "The Community you are trying to view or update does not exist or has been deleted.")
  @Key("APNX-1-4082-002")
  String APNX_1_4082_002();
  
  @DefaultStringValue(
      "An error occurred while updating the properties of the Community.")
  @Key("APNX-1-4082-003")
  String APNX_1_4082_003();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the properties of that Community.")
  @Key("APNX-1-4082-004")
  String APNX_1_4082_004();
  
    /**
     * The Folder codes under 4083 mirror the Community codes under 4082 one for one, suffix for
     * suffix.
     */
    @DefaultStringValue(
      "An error occurred while retrieving the properties of the Folder.")
  @Key("APNX-1-4083-000")
  String APNX_1_4083_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the properties of that Folder.")
  @Key("APNX-1-4083-001")
  String APNX_1_4083_001();
  
  @DefaultStringValue(
      "The Folder you are trying to view or update does not exist or has been deleted.")
  @Key("APNX-1-4083-002")
  String APNX_1_4083_002();

  @DefaultStringValue(
      "An error occurred while updating the properties of the Folder.")
  @Key("APNX-1-4083-003")
  String APNX_1_4083_003();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the properties of that Folder.")
  @Key("APNX-1-4083-004")
  String APNX_1_4083_004();
  
  ///////////////// Error Codes for Community Deactivation ///////////////
  
    @DefaultStringValue(
      "An error occurred while deactivating the Community.")
  @Key("APNX-1-4084-000")
  String APNX_1_4084_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to deactivate the Community.")
  @Key("APNX-1-4084-001")
  String APNX_1_4084_001();
  
  @DefaultStringValue(
      "The Community you are trying to deactivate does not exist or has been deleted.")
  @Key("APNX-1-4084-002")
  String APNX_1_4084_002();
  
  /**
   * This is the only deactivation failure that depends on contents rather than access or
   * existence.
   */
  @DefaultStringValue(
      "The selected Community cannot be deactivated because it is not empty.")
  @Key("APNX-1-4084-003")
  String APNX_1_4084_003();
  
   //////////////// Error Codes for Community Reactivation ///////////////
  
  @DefaultStringValue(
      "An error occurred while reactivating the Community.")
  @Key("APNX-1-4085-000")
  String APNX_1_4085_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to reactivate the Community.")
  @Key("APNX-1-4085-001")
  String APNX_1_4085_001();
  
  @DefaultStringValue(
      "The Community you are trying to reactivate does not exist or has been deleted.")
  @Key("APNX-1-4085-002")
  String APNX_1_4085_002();
  
  /////////////// Error Codes for User Quota Updates //////////////////////
  
  @DefaultStringValue(
      "An error occurred while updating the user's quota.")
  @Key("APNX-1-4086-000")
  String APNX_1_4086_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the user's quota..")
  @Key("APNX-1-4086-001")
  String APNX_1_4086_001();
  
  ////// Error Codes for KC Statistics //////////////////
  
  @DefaultStringValue(
      "An error occurred while viewing the KC's statistics.")
  @Key("APNX-1-4087-000")
  String APNX_1_4087_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the KC's statistics.")
  @Key("APNX-1-4087-001")
  String APNX_1_4087_001();
  
  /**
   * The wording says "view" while 4088-002 says "update" for the same not-found case. Pick by
   * operation.
   */
  @DefaultStringValue(
      "The KC you are trying to view does not exist or has been deleted.")
  @Key("APNX-1-4087-002")
  String APNX_1_4087_002();
  
  ///////////////// Error Codes for KC Expiration Duration ///////////////
  
  @DefaultStringValue(
      "An error occurred while retrieving the KC's expiration duration.")
  @Key("APNX-1-4088-000")
  String APNX_1_4088_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the expiration duration of that KC.")
  @Key("APNX-1-4088-001")
  String APNX_1_4088_001();
  
  /**
   * This sits in the expiration-duration block yet speaks of updating, so it suits the update path
   * only.
   */
  @DefaultStringValue(
      "The KC you are trying to update does not exist or has been deleted.")
  @Key("APNX-1-4088-002")
  String APNX_1_4088_002();
  
  @DefaultStringValue(
      "An error occurred while updating the expiration duration of the KC.")
  @Key("APNX-1-4088-003")
  String APNX_1_4088_003();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the expiration duration of that KC.")
  @Key("APNX-1-4088-004")
  String APNX_1_4088_004();
  
  //////////////// Error Codes for KC Expired Files Resets ///////////////////
  
  @DefaultStringValue(
      "An error occurred while resetting the expiration for the selected files.")
  @Key("APNX-1-4089-000")
  String APNX_1_4089_000();
  
  @DefaultStringValue(
      "The documents you are trying to reset do not exist or have been deleted.")
  @Key("APNX-1-4089-001")
  String APNX_1_4089_001();
  
  ///////////////// Error Codes for KC Expired Files View //////////////////////
  
  @DefaultStringValue(
      "An error occurred while retrieving the list of expired files for this KC.")
  @Key("APNX-1-4090-000")
  String APNX_1_4090_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the expired files for this KC.")
  @Key("APNX-1-4090-001")
  String APNX_1_4090_001();
  
  /**
   * This is the not-found case for the expired files view. {0}-style placeholders are absent, so
   * the KC is not named.
   */
  @DefaultStringValue(
      "Cannot view the list of expired files for the KC, it does not exist or has been deleted.")
  @Key("APNX-1-4090-002")
  String APNX_1_4090_002();
  
  ///////////////// Error Codes for Moving Items ///////////////////////////
 
  
  @DefaultStringValue(
      "An error occurred while moving the selected items.")
  @Key("APNX-1-4091-000")
  String APNX_1_4091_000();

  @DefaultStringValue(
      "You do not have permission to move the items to the selected destination.")
  @Key("APNX-1-4091-001")
  String APNX_1_4091_001();

  @DefaultStringValue(
      "The items you are trying to move do not exist or have been deleted.")
  @Key("APNX-1-4091-002")
  String APNX_1_4091_002(); 
  
  /**
   * This covers moving an item into itself or into any of its descendants, not only direct
   * children.
   */
  @DefaultStringValue(
      "An item cannot be moved into itself or into one of its children.")
  @Key("APNX-1-4091-003")
  String APNX_1_4091_003(); 
  
 ///////////////// 4092 is allocated for content access privileges /////////////////
  @DefaultStringValue("Insufficient User Privileges. The user {0} does not have privileges to see content with id {1}.")
  @Key("APNX-1-4092-000")
  String APNX_1_4092_000();
  
 ///////////////// 4093 is allocated for content types /////////////////
  @DefaultStringValue("Invalid Content Type")
  @Key("APNX-1-4093-000")
  String APNX_1_4093_000();
  
 ///////////////// 4094 is allocated for content lookup /////////////////
  @DefaultStringValue("The specified item (ID {0}) could not be found.")
  @Key("APNX-1-4094-000")
  String APNX_1_4094_000();

 ///////////////// 4095 is allocated for content versions /////////////////
  @DefaultStringValue("Attempted to get an invalid version ({0}) of a content item (ID {1}).")
  @Key("APNX-1-4095-000")
  String APNX_1_4095_000();
  
  // /////////////// 4096 is allocated for user storage ////////////////

  @DefaultStringValue("Insufficient User Storage")
  @Key("APNX-1-4096-000")
  String APNX_1_4096_000();

  // ///////////// 4097 is allocated for data formats //////////////

  @DefaultStringValue("Invalid Data Format")
  @Key("APNX-1-4097-000")
  String APNX_1_4097_000();

  // /////////////// 4098 is allocated for reports ////////////////

  @DefaultStringValue("Invalid Report")
  @Key("APNX-1-4098-000")
  String APNX_1_4098_000();

  // ///////////// 4099 is allocated for content deletion errors /////////////
  
  @DefaultStringValue(
      "An error occurred while deleting content.")
  @Key("APNX-1-4099-000")
  String APNX_1_4099_000();
  
  /**
   * {0} is the rejected Community id. The sibling messages below take a Knowledge Center id and a
   * Folder id in the same slot.
   */
  @DefaultStringValue(
      "An error occurred while deleting a Community. {0} is not a valid Community ID.")
  @Key("APNX-1-4099-001")
  String APNX_1_4099_001();
  
  /**
   * {0} is the rejected Knowledge Center id.
   */
  @DefaultStringValue(
      "An error occurred while deleting a Knowledge Center. {0} is not a valid Knowledge Center ID.")
  @Key("APNX-1-4099-002")
  String APNX_1_4099_002();
  
  /**
   * {0} is the rejected Folder id.
   */
  @DefaultStringValue(
      "An error occurred while deleting a Folder. {0} is not a valid Folder ID.")
  @Key("APNX-1-4099-003")
  String APNX_1_4099_003();

    // User Errors

    @Key("APNX-1-4099-004")
    @DefaultStringValue("An error occurred while deleting a Document. {0} is not a valid Document ID.")
    String APNX_1_4099_004();

    @Key("APNX-1-4100-000")
    @DefaultStringValue("The username {0} is not a valid user.")
    String APNX_1_4100_000();

    @Key("APNX-1-4100-001")
    @DefaultStringValue("Could not add note, the username {0} is not a valid user.")
    String APNX_1_4100_001();

    @Key("APNX-1-4101-000")
    @DefaultStringValue("The user {0} does not have sufficient privileges to perform the requested action.")
    String APNX_1_4101_000();

    @Key("APNX-1-4101-001")
    @DefaultStringValue("Could not increment constant because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_001();

    @Key("APNX-1-4101-002")
    @DefaultStringValue("Could not update constant because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_002();

    @Key("APNX-1-4101-003")
    @DefaultStringValue("Could not add a note to the process because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_003();

    @Key("APNX-1-4101-004")
    @DefaultStringValue("Could not create the group because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_004();

    /**
     * This code sits in the 4101 privilege group but takes no {0} argument. Its text is about
     * creating a note, not about privileges. Keep the key as it is, because server-side codes map
     * to it by value.
     */
    @Key("APNX-1-4101-005")
    @DefaultStringValue("An error occurred while creating the note.")
    String APNX_1_4101_005();

    // Argument Errors

    @Key("APNX-1-4102-000")
    @DefaultStringValue("The provided value is not valid.")
    String APNX_1_4102_000();

    /**
     * Constants return the default string as written. A {0} placeholder is not filled in here; the
     * caller must replace it with the argument.
     */
    @Key("APNX-1-4102-001")
    @DefaultStringValue("Could not increment constant value because the provided increment value is not valid.")
    String APNX_1_4102_001();

    @Key("APNX-1-4102-002")
    @DefaultStringValue("Could not update constant value because the provided value is not valid.")
    String APNX_1_4102_002();

    // Not Found Errors

    @Key("APNX-1-4103-000")
    @DefaultStringValue("The constant with UUID \'{0}\' was not found.")
    String APNX_1_4103_000();

    @Key("APNX-1-4103-001")
    @DefaultStringValue("Failed to increment the constant with UUID \'{0}\' because it could not be found.")
    String APNX_1_4103_001();

    @Key("APNX-1-4103-002")
    @DefaultStringValue("Failed to update the constant with UUID \'{0}\' because it could not be found.")
    String APNX_1_4103_002();

    // Application Errors

    @Key("APNX-1-4104-000")
    @DefaultStringValue("The following function(s) are already registered in the system: {0}")
    String APNX_1_4104_000();

    @Key("APNX-1-4104-001")
    @DefaultStringValue("The Function Category {0} is already registered in the system.")
    String APNX_1_4104_001();

    @Key("APNX-1-4104-002")
    @DefaultStringValue("The Bean Accessor Function Module was invalid: {0}")
    String APNX_1_4104_002();

    @Key("APNX-1-4104-003")
    @DefaultStringValue("The Function Module could not be installed: {0}")
    String APNX_1_4104_003();

    @Key("APNX-1-4104-004")
    @DefaultStringValue("The following Smart Services are already registered in the system: {0}")
    String APNX_1_4104_004();

    @Key("APNX-1-4104-005")
    @DefaultStringValue("The Smart Service Module was invalid: {0}")
    String APNX_1_4104_005();

    @Key("APNX-1-4104-006")
    @DefaultStringValue("The Enumeration Module was invalid: {0}")
    String APNX_1_4104_006();

    @Key("APNX-1-4104-007")
    @DefaultStringValue("The function {0} of class {1} has no implementation.")
    String APNX_1_4104_007();

    /**
     * This single constant carries two placeholders. {0} is the module and {1} is the invalid
     * type, so callers must supply both, in that order.
     */
    @Key("APNX-1-4104-008")
    @DefaultStringValue("The Function Module {0} could not be installed due to invalid type: {1}. Use the @Type annotation to indicate the type of a function parameter. The deprecated \'type\' attribute for the @Parameter annotation has been removed.")
    String APNX_1_4104_008();

    /**
     * This message is the only one in the 4104 group with no placeholder, so callers pass no
     * argument.
     */
    @Key("APNX-1-4104-009")
    @DefaultStringValue("Expression evaluation exceeds maximum allowed limits.")
    String APNX_1_4104_009();

    // Form Errors

    @Key("APNX-1-4105-001")
    @DefaultStringValue("{0}")
    String APNX_1_4105_001();

    @Key("APNX-1-4105-002")
    @DefaultStringValue("The form either does not exist or is not enabled for Tempo or mobile.")
    String APNX_1_4105_002();

    @Key("APNX-1-4105-003")
    @DefaultStringValue("The task status {0} is invalid.")
    String APNX_1_4105_003();

    @Key("APNX-1-4105-004")
    @DefaultStringValue("The task has already been submitted.")
    String APNX_1_4105_004();

    /**
     * Keys ending in ".title" hold the dialog heading for the base code of the same number. The
     * method name turns the dot into "_title" so a string lookup can build it from the base name.
     * A code without a title entry has no heading of its own.
     */
    @Key("APNX-1-4105-004.title")
    @DefaultStringValue("The Task Could Not Be Submitted")
    String APNX_1_4105_004_title();

    @Key("APNX-1-4105-005")
    @DefaultStringValue("The task no longer exists.")
    String APNX_1_4105_005();

    @Key("APNX-1-4105-006")
    @DefaultStringValue("The task may have been deleted or completed by another assignee.")
    String APNX_1_4105_006();

    @Key("APNX-1-4105-006.title")
    @DefaultStringValue("The Requested Task Is Not Available")
    String APNX_1_4105_006_title();

    @Key("APNX-1-4105-007")
    @DefaultStringValue("You do not have permission to perform that action")
    String APNX_1_4105_007();

    @Key("APNX-1-4105-007.title")
    @DefaultStringValue("Insufficient Privileges")
    String APNX_1_4105_007_title();

    @Key("APNX-1-4105-008")
    @DefaultStringValue("You are not the owner of the task")
    String APNX_1_4105_008();

    @Key("APNX-1-4105-008.title")
    @DefaultStringValue("Task Cannot Be Submitted")
    String APNX_1_4105_008_title();

    /**
     * The "[id=null]" is fixed text with no placeholder, so this message never shows a real task
     * id.
     */
    @Key("APNX-1-4105-009")
    @DefaultStringValue("The task [id=null] does not exist, has been deleted, or you do not have sufficient privileges to access it.")
    String APNX_1_4105_009();

    // Upload Errors

    @Key("APNX-1-4106-001")
    @DefaultStringValue("An error occurred. The \"Temporary Documents KC\" [uuid={0}] cannot be found.")
    String APNX_1_4106_001();

    /**
     * Several upload codes share the same "File Upload Failed" heading. Each keeps its own key, so
     * changing one heading does not change the others.
     */
    @Key("APNX-1-4106-001.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_001_title();

    @Key("APNX-1-4106-002")
    @DefaultStringValue("The maximum file size limit of {0} has been exceeded.")
    String APNX_1_4106_002();

    @Key("APNX-1-4106-002.title")
    @DefaultStringValue("File Too Large")
    String APNX_1_4106_002_title();

    @Key("APNX-1-4106-003")
    @DefaultStringValue("You do not have sufficient privileges to upload a file to the Temporary Documents Knowledge Center.")
    String APNX_1_4106_003();

    @Key("APNX-1-4106-003.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_003_title();

    @Key("APNX-1-4106-004")
    @DefaultStringValue("The file {0} could not be uploaded. Please try uploading it again.")
    String APNX_1_4106_004();

    @Key("APNX-1-4106-004.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_004_title();

    @Key("APNX-1-4106-005")
    @DefaultStringValue("The upload for file {0} exceeded the time limit. Please try uploading it again.")
    String APNX_1_4106_005();

    @Key("APNX-1-4106-005.title")
    @DefaultStringValue("File Upload Time Out")
    String APNX_1_4106_005_title();

    /**
     * Argument order matters: {0} is the file name and {1} is the reason text.
     */
    @Key("APNX-1-4106-006")
    @DefaultStringValue("Could not upload \"{0}\". Reason: {1}")
    String APNX_1_4106_006();

    @Key("APNX-1-4106-007")
    @DefaultStringValue("Saving a form containing uploaded files is not supported. Please remove them and try again.")
    String APNX_1_4106_007();

    @Key("APNX-1-4106-008")
    @DefaultStringValue("The specified domain {0} is not authorized to perform uploads to this server.")
    String APNX_1_4106_008();

    @Key("APNX-1-4106-008.title")
    @DefaultStringValue("Upload domain not allowed")
    String APNX_1_4106_008_title();

    @Key("APNX-1-4106-009")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: A virus has been detected.")
    String APNX_1_4106_009();

    @Key("APNX-1-4106-009.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_009_title();

    @Key("APNX-1-4106-010")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: \"{1}\" files are not permitted on this system.")
    String APNX_1_4106_010();

    @Key("APNX-1-4106-010.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_010_title();

    @Key("APNX-1-4106-011")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: Files without extensions are not permitted on this system.")
    String APNX_1_4106_011();

    @Key("APNX-1-4106-011.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_011_title();

    /**
     * This text holds a doubled apostrophe. Constants do not run MessageFormat escaping, so what
     * the user sees depends on how the caller formats it.
     */
    @Key("APNX-1-4106-012")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: The file''s extension, \"{1}\", does not match its underlying file type.")
    String APNX_1_4106_012();

    @Key("APNX-1-4106-012.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_012_title();

    // Data Set Errors

    @Key("APNX-1-4107-000")
    @DefaultStringValue("An error occurred while processing the data set expression. Details: {0}")
    String APNX_1_4107_000();

    @Key("APNX-1-4107-001")
    @DefaultStringValue("The data set value cannot be null.")
    String APNX_1_4107_001();

    @Key("APNX-1-4107-002")
    @DefaultStringValue("The data set expression did not evaluate to a DataSubset. Check that you passed the paging parameter to your query rule e.g. getMyData(..., data!pagingInfo).")
    String APNX_1_4107_002();

    @Key("APNX-1-4107-003")
    @DefaultStringValue("The data set expression did not evaluate to a DataSubset. Use a query rule with the paging parameter to populate the grid e.g. getMyData(..., data!pagingInfo).")
    String APNX_1_4107_003();

    @Key("APNX-1-4107-004")
    @DefaultStringValue("The Data Set expression cannot be assigned to a DataSubset.")
    String APNX_1_4107_004();

    @Key("APNX-1-4107-005")
    @DefaultStringValue("The field \"{0}\" for the configured data set cannot be cast to the type \"{1}\". Refer to the product documentation for details.")
    String APNX_1_4107_005();

    @Key("APNX-1-4107-006")
    @DefaultStringValue("The data set is missing the field \"{0}\". Refer to the product documentation for details.")
    String APNX_1_4107_006();

    @Key("APNX-1-4107-007")
    @DefaultStringValue("\"{0}\" is not a valid value for the field \"{1}\" for the configured data set. Refer to the product documentation for details.")
    String APNX_1_4107_007();

    /**
     * Both placeholders are counts. {0} is the size of "data" and {1} is the size of
     * "identifiers". For example, 3 and 2 produce "data has 3 items and identifiers has 2 items".
     */
    @Key("APNX-1-4107-008")
    @DefaultStringValue("In the configured data set, the \"data\" field does not have the same number of elements as the \"identifiers\" field: \"data\" has {0} items and \"identifiers\" has {1} items.")
    String APNX_1_4107_008();

    // Document Properties Errors

    @Key("APNX-1-4120-000")
    @DefaultStringValue("An error occurred while retrieving the properties of the Document.")
    String APNX_1_4120_000();

    @Key("APNX-1-4120-001")
    @DefaultStringValue("You do not have sufficient privileges to view the properties of that Document.")
    String APNX_1_4120_001();

    @Key("APNX-1-4120-002")
    @DefaultStringValue("The Document you are trying to view or update does not exist or has been deleted.")
    String APNX_1_4120_002();

    @Key("APNX-1-4120-003")
    @DefaultStringValue("An error occurred while updating the properties of the Document.")
    String APNX_1_4120_003();

    @Key("APNX-1-4120-004")
    @DefaultStringValue("You do not have sufficient privileges to update the properties of that Document.")
    String APNX_1_4120_004();

    // Knowledge Center Properties Errors

    @Key("APNX-1-4121-000")
    @DefaultStringValue("An error occurred while retrieving the properties of the Knowledge Center.")
    String APNX_1_4121_000();

    @Key("APNX-1-4121-001")
    @DefaultStringValue("You do not have sufficient privileges to view the properties of that Knowledge Center.")
    String APNX_1_4121_001();

    @Key("APNX-1-4121-002")
    @DefaultStringValue("The Knowledge Center you are trying to view or update does not exist or has been deleted.")
    String APNX_1_4121_002();

    @Key("APNX-1-4121-003")
    @DefaultStringValue("An error occurred while updating the properties of the Knowledge Center.")
    String APNX_1_4121_003();

    @Key("APNX-1-4121-004")
    @DefaultStringValue("You do not have sufficient privileges to update the properties of that Knowledge Center.")
    String APNX_1_4121_004();

    // smart service errors
    @Key("APNX-1-4150-000") // increment constant
    @DefaultStringValue("Increment Constant activity execution failed for Constant with UUID of {0}.")
    String APNX_1_4150_000();

    /**
     * The trailing comment on the key names the smart service. Codes 4150 and 4151 each hold a
     * single message at suffix 000.
     */
    @Key("APNX-1-4151-000") // update constant
    @DefaultStringValue("Update Constant activity execution failed for Constant with UUID of {0}.")
    String APNX_1_4151_000();

    /**
     * This text is the same as 4153-000. The codes stay separate so the server can report them
     * apart while showing the same wording.
     */
    @Key("APNX-1-4152-000")
    @DefaultStringValue("An error occurred while creating the group.")
    String APNX_1_4152_000();

    @Key("APNX-1-4152-001")
    @DefaultStringValue("The parent group specified is invalid or does not exist.")
    String APNX_1_4152_001();

    @Key("APNX-1-4152-002")
    @DefaultStringValue("The group type specified is invalid or does not exist.")
    String APNX_1_4152_002();

    @Key("APNX-1-4152-003")
    @DefaultStringValue("A group with the same name already exists.")
    String APNX_1_4152_003();

    @Key("APNX-1-4152-004")
    @DefaultStringValue("The Membership Policy specified is invalid.")
    String APNX_1_4152_004();

    @Key("APNX-1-4152-005")
    @DefaultStringValue("The Security Type specified is invalid.")
    String APNX_1_4152_005();

    @Key("APNX-1-4152-006")
    @DefaultStringValue("The Privacy Policy specified is invalid.")
    String APNX_1_4152_006();

    @Key("APNX-1-4152-007")
    @DefaultStringValue("The group you are trying to update is invalid or does not exist.")
    String APNX_1_4152_007();

    @Key("APNX-1-4152-008")
    @DefaultStringValue("You do not have sufficient privileges to update this group.")
    String APNX_1_4152_008();

    @Key("APNX-1-4152-009")
    @DefaultStringValue("The group you are trying to access is invalid or does not exist.")
    String APNX_1_4152_009();

    @Key("APNX-1-4152-010")
    @DefaultStringValue("You do not have sufficient privileges to access this group.")
    String APNX_1_4152_010();

    /**
     * {0} is the group whose descendant was chosen as the parent. Accepting that parent would make
     * a cycle in the group tree.
     */
    @Key("APNX-1-4152-011")
    @DefaultStringValue("Selected parent group is a descendant of {0}. Cannot create circular ancestry.")
    String APNX_1_4152_011();

    @Key("APNX-1-4152-012")
    @DefaultStringValue("The group type you are trying to access is invalid or does not exist.")
    String APNX_1_4152_012();

    @Key("APNX-1-4152-013")
    @DefaultStringValue("The group type you are trying to update is invalid or does not exist.")
    String APNX_1_4152_013();

    @Key("APNX-1-4153-000")
    @DefaultStringValue("An error occurred while creating the group.")
    String APNX_1_4153_000();

    // Group Import/Export
    @Key("APNX-1-4154-000")
    @DefaultStringValue("The specified file does not contain a valid package and cannot be imported.")
    String APNX_1_4154_000();

    /**
     * {0} is the version the package was exported on and {1} is the current, older version.
     * Swapping them would reverse the meaning of the message.
     */
    @Key("APNX-1-4154-001")
    @DefaultStringValue("The selected package was exported on version {0} and it cannot be imported or inspected on the older version {1}.")
    String APNX_1_4154_001();

    /**
     * Both placeholders take whole attribute lists, new first and existing second.
     */
    @Key("APNX-1-4155-000")
    @DefaultStringValue("One or more of the attributes of the group being imported does not match the attributes of the existing group type. New attributes: {0}. Existing attributes: {1}.")
    String APNX_1_4155_000();

    @Key("APNX-1-4156-000")
    @DefaultStringValue("Empty context passed in for report {0}.")
    String APNX_1_4156_000();

    @Key("APNX-1-4156-001")
    @DefaultStringValue("The report column specified for the additional filter is not available.")
    String APNX_1_4156_001();

    /**
     * Unlike most messages here, this text states both accepted input kinds, text or Integer,
     * without placeholders.
     */
    @Key("APNX-1-4157-000")
    @DefaultStringValue("Unable to cast first parameter. First parameter should be text (URL or XML snippet) or Integer (a documentId in Content).")
    String APNX_1_4157_000();

    @Key("APNX-1-4157-001")
    @DefaultStringValue("Invalid document.")
    String APNX_1_4157_001();

    @Key("APNX-1-4157-002")
    @DefaultStringValue("An error occurred while trying to parse the XML stream.")
    String APNX_1_4157_002();

    @Key("APNX-1-4157-003")
    @DefaultStringValue("An error occurred while trying to evaluate the XPath expression ({0}).")
    String APNX_1_4157_003();

    @Key("APNX-1-4157-004")
    @DefaultStringValue("URL protocol {0} is not supported for XPath functions.")
    String APNX_1_4157_004();

    @Key("APNX-1-4158-000")
    @DefaultStringValue("The requested property \"{0}\" is not available.")
    String APNX_1_4158_000();

    @Key("APNX-1-4158-001")
    @DefaultStringValue("Unexpected number of parameters.")
    String APNX_1_4158_001();

    @Key("APNX-1-4158-002")
    @DefaultStringValue("The requested function \"{0}\" is not available.")
    String APNX_1_4158_002();

    @Key("APNX-1-4158-003")
    @DefaultStringValue("The passed parameter(s) are of the wrong type. Received the type {0}.")
    String APNX_1_4158_003();

    @Key("APNX-1-4158-004")
    @DefaultStringValue("An unexpected error occurred while evaluating the function.")
    String APNX_1_4158_004();

    @Key("APNX-1-4158-005")
    @DefaultStringValue("The function ({0}) return type could not be inferred.")
    String APNX_1_4158_005();

    @Key("APNX-1-4158-006")
    @DefaultStringValue("Unable to find a required instance of {0}.")
    String APNX_1_4158_006();

    @Key("APNX-1-4158-007")
    @DefaultStringValue("Syntax error. Details: {0}.")
    String APNX_1_4158_007();

    /**
     * This is the heading paired with 4158-007. The detail text adds its own trailing period after
     * {0}, so a detail that already ends in a period shows two periods.
     */
    @Key("APNX-1-4158-007.title")
    @DefaultStringValue("Syntax Error")
    String APNX_1_4158_007_title();

    @Key("APNX-1-4158-008")
    @DefaultStringValue("Invalid variable(s) found: {0}.")
    String APNX_1_4158_008();

  @DefaultStringValue("Invalid parameter value: {0} cannot be less than zero.")
  @Key("APNX-1-4158-009")
  String APNX_1_4158_009();

  /**
   * The {0} slot takes the parameter name, the same argument order as the message for code
   * APNX-1-4158-009.
   */
  @DefaultStringValue("Invalid parameter value: {0} must be a non-null integer.")
  @Key("APNX-1-4158-010")
  String APNX_1_4158_010();

  @DefaultStringValue("The folder [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4158-011")
  String APNX_1_4158_011();

  @DefaultStringValue("The password for {0} was reset but an error occurred while sending the email with the temporary password. Please check the logs for more information and reset the password again.")
  @Key("APNX-1-4159-000")
  String APNX_1_4159_000();

  @DefaultStringValue("The password for {0} was reset but the email with the temporary password could not be sent to the user because the email address is not valid. Please correct the email address and reset the password.")
  @Key("APNX-1-4159-001")
  String APNX_1_4159_001();

  @DefaultStringValue("The user account for {0} could not be created.")
  @Key("APNX-1-4160-000")
  String APNX_1_4160_000();

  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user.")
  @Key("APNX-1-4160-001")
  String APNX_1_4160_001();

  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user because the email address is not valid. Please correct the email address and reset the password.")
  @Key("APNX-1-4160-002")
  String APNX_1_4160_002();

  /**
   * Placeholder numbers follow argument position, not reading order. Here {1} is the acting user
   * and comes first in the sentence, while {0} is the target user. Keep that order when rewording
   * or translating.
   */
  @DefaultStringValue("{1} does not have privileges to change the password for {0}.")
  @Key("APNX-1-4161-000")
  String APNX_1_4161_000();

  @DefaultStringValue("The user {0} is not valid or does not exist.")
  @Key("APNX-1-4161-001")
  String APNX_1_4161_001();

  @DefaultStringValue("The password provided does not meet the minimum password complexity requirement.")
  @Key("APNX-1-4161-002")
  String APNX_1_4161_002();

  @DefaultStringValue("The user account for {0} was not created.")
  @Key("APNX-1-4162-000")
  String APNX_1_4162_000();

  @DefaultStringValue("The username {0} is not available.")
  @Key("APNX-1-4162-001")
  String APNX_1_4162_001();

  @DefaultStringValue("{0} does not have sufficient privileges to create a user account.")
  @Key("APNX-1-4162-002")
  String APNX_1_4162_002();

  /**
   * The listed characters are part of the user-facing text only; nothing in this interface
   * enforces them.
   */
  @DefaultStringValue("The username {0} is not valid. A username may only contain letters, numbers, and the following special characters @ . _ -")
  @Key("APNX-1-4162-003")
  String APNX_1_4162_003();

  /**
   * The text is identical to APNX-1-4160-001, but the key differs, so each can be translated on
   * its own. Do not merge them, because lookups by either name must keep resolving.
   */
  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user.")
  @Key("APNX-1-4162-004")
  String APNX_1_4162_004();

  /**
   * The text duplicates APNX-1-4160-002 under a separate key, for the same reason as the entry
   * above.
   */
  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user because the email address is not valid. Please correct the email address and reset the password.")
  @Key("APNX-1-4162-005")
  String APNX_1_4162_005();

  @DefaultStringValue("The user account for {0} was not created because the password provided does not meet the minimum password complexity requirement.")
  @Key("APNX-1-4162-006")
  String APNX_1_4162_006();

  /**
   * The 100 is fixed in the text and takes no placeholder, so a changed limit means editing this
   * string and every translation.
   */
  @DefaultStringValue("Title must not exceed 100 characters.")
  @Key("APNX-1-4162-007")
  String APNX_1_4162_007();

  @DefaultStringValue("The user Administrator cannot be deactivated.")
  @Key("APNX-1-4163-000")
  String APNX_1_4163_000();

  @DefaultStringValue("A rule named [{0}] already exists")
  @Key("APNX-1-4164-001")
  String APNX_1_4164_001();

  @DefaultStringValue("The user does not have sufficient privileges to the entity definition used by the query rule [{0}]. The user must have at least viewer privileges to the data store containing the entity.")
  @Key("APNX-1-4164-006")
  String APNX_1_4164_006();

  @DefaultStringValue("Condition comparison value is invalid (type: [{0}], value: [{1}])")
  @Key("APNX-1-4164-011")
  String APNX_1_4164_011();

  /**
   * This template reads slots {0} and {2} only. A caller that fills it with a single shared
   * argument array must still put the expression in the third position.
   */
  @DefaultStringValue("Query rule generated a bad expression (rule: [{0}], expression: [{2}])")
  @Key("APNX-1-4164-015")
  String APNX_1_4164_015();

  @DefaultStringValue("Privilege error saving query rule (rule: [{0}])")
  @Key("APNX-1-4164-016")
  String APNX_1_4164_016();

  /**
   * The counts are passed in as text for {1} and {2}. No number formatting is applied, because
   * Constants return the string unchanged.
   */
  @DefaultStringValue("Invalid parameter count (rule: [{0}], expected count: [{1}], actual count: [{2}])")
  @Key("APNX-1-4164-017")
  String APNX_1_4164_017();

  @DefaultStringValue("Invalid parameter type (rule: [{0}], param: [{1}], expected type [{2}], actual type [{3}])")
  @Key("APNX-1-4164-018")
  String APNX_1_4164_018();

  @DefaultStringValue("Failed to look up rule ID (rule uuid: [{0}])")
  @Key("APNX-1-4164-019")
  String APNX_1_4164_019();

  @DefaultStringValue("Failed to load rule (rule id: [{0}])")
  @Key("APNX-1-4164-020")
  String APNX_1_4164_020();

  @DefaultStringValue("Failed to look up entity (rule: [{0}])")
  @Key("APNX-1-4164-021")
  String APNX_1_4164_021();

  @DefaultStringValue("Failed to access data store [{1}] while executing query [{0}]. Verify the data store and data source configurations.")
  @Key("APNX-1-4164-022")
  String APNX_1_4164_022();

  @DefaultStringValue("Error constructing Criterion for filter (type: [{0}], filter: [{1}])")
  @Key("APNX-1-4164-023")
  String APNX_1_4164_023();

  /**
   * {2} is shown with a literal "bytes" suffix, so the caller must pass a byte count and not a
   * scaled size.
   */
  @DefaultStringValue("Memory threshold reached during output conversion (rule: [{0}], type: [{1}], threshold: [{2} bytes], objects successfully converted: [{3}])")
  @Key("APNX-1-4164-024")
  String APNX_1_4164_024();

  @DefaultStringValue("Error converting query output (rule: [{0}], type: [{1}], objects successfully converted: [{2}])")
  @Key("APNX-1-4164-025")
  String APNX_1_4164_025();

  @DefaultStringValue("JDBC connection error trying to execute query (type: [{0}], query: [{1}])")
  @Key("APNX-1-4164-026")
  String APNX_1_4164_026();

  @DefaultStringValue("Unexpected error saving query rule (rule: [{0}])")
  @Key("APNX-1-4164-027")
  String APNX_1_4164_027();

  @DefaultStringValue("Unexpected error executing query (type: [{0}], query: [{1}], order by: [{2}], filters:[{3}])")
  @Key("APNX-1-4164-028")
  String APNX_1_4164_028();

  @DefaultStringValue("Could not retrieve role map for query rule [{0}]")
  @Key("APNX-1-4164-031")
  String APNX_1_4164_031();

  @DefaultStringValue("Could not update role map for query rule [{0}]")
  @Key("APNX-1-4164-032")
  String APNX_1_4164_032();

  @DefaultStringValue("Rule names cannot be changed (existing rule name: [{0}])")
  @Key("APNX-1-4164-033")
  String APNX_1_4164_033();

  @DefaultStringValue("The query rule [id={0}] does not exist or has been deleted, or the query rule refers to a folder that does not exist")
  @Key("APNX-1-4164-034")
  String APNX_1_4164_034();

  @DefaultStringValue("No value received for input [{1}] in query rule [{0}]")
  @Key("APNX-1-4164-035")
  String APNX_1_4164_035();

  /**
   * {2} carries an underlying error message verbatim. Any braces inside it are not reinterpreted
   * here, since substitution happens outside this interface.
   */
  @DefaultStringValue("One or more query output elements contained data which could not be converted to XML (rule: [{0}], type: [{1}], original message: [{2}])")
  @Key("APNX-1-4164-036")
  String APNX_1_4164_036();

  @DefaultStringValue("Rule [{0}] cannot be sorted by field [{1}] because it is a complex type [{2}]. Sort by fields of primitive types only.")
  @Key("APNX-1-4164-037")
  String APNX_1_4164_037();

  @DefaultStringValue("Rule [{0}]: The data type [{1}] does not have a field with the name [{2}].")
  @Key("APNX-1-4164-038")
  String APNX_1_4164_038();

  @DefaultStringValue("Null value not allowed in multiple input [{1}] in query rule [{0}]")
  @Key("APNX-1-4164-039")
  String APNX_1_4164_039();

  /**
   * The escaped quotes keep "class" and "package" quoted in the output, because a Java string
   * literal needs \" for each quote.
   */
  @DefaultStringValue("Either one or more \"class\" elements or one or more \"package\" elements must be defined for the module, but not both.")
  @Key("APNX-1-4165-001")
  String APNX_1_4165_001();

  @DefaultStringValue("Of the specified classes {0}, the following cannot be found: {1}")
  @Key("APNX-1-4165-002")
  String APNX_1_4165_002();

  /**
   * The file names are written differently in this entry than in APNX-1-4165-004. They are
   * user-facing text only, so any rewording should change all translations together.
   */
  @DefaultStringValue("The data type [uuid={0}] in plug-in [key={1}, module={2}] was not imported because it or another data type in the plug-in module was already present on the system with a different structure, but the version of the plug-in that provided the existing data type could not be determined. If you intend to change the structure of this data type you must first delete the data type from the system and deploy this plug-in again. If the problem persists, check that all data type precedents of the data type are declared in the same plug-in module or are listed before this data type in the talsatra-plug.xml. If you did not intend to change the structure of this data type, this message can be safely ignored as it is a false positive in the structure comparison mechanism. Please submit the plug-in and accompanying log messages to Corvex Support for further analysis.")
  @Key("APNX-1-4165-003")
  String APNX_1_4165_003();

  @DefaultStringValue("The data type [uuid={0}] in plug-in [key={1}, module={2}] was not imported because it or another data type in the plug-in module was already present on the system with a different structure, and the version number of this plug-in is not greater than the deployed plug-in that last updated this data type. You must increment the plug-in version number in the talsatra-plugin.xml file and deploy this plug-in again. If the problem persists after incrementing the version number, check that all data type precedents of the data type are declared in the same plug-in module or are listed before this data type in the talsatra-plug.xml.")
  @Key("APNX-1-4165-004")
  String APNX_1_4165_004();

  @DefaultStringValue("Could not generate XSDs for the classes {0}. Cause: {1}")
  @Key("APNX-1-4166-001")
  String APNX_1_4166_001();

  @DefaultStringValue("Could not generate XSDs for the packages {0}. Cause: {1}")
  @Key("APNX-1-4166-002")
  String APNX_1_4166_002();

  @DefaultStringValue("Could not create types for {0}. Cause: {1}")
  @Key("APNX-1-4166-003")
  String APNX_1_4166_003();

  @DefaultStringValue("On plugin class {0}, the following JPA annotations are not supported: {1}.")
  @Key("APNX-1-4166-004")
  String APNX_1_4166_004();

  @DefaultStringValue("The data stores [ids={0}] do not exist or have been deleted.")
  @Key("APNX-1-4167-000")
  String APNX_1_4167_000();

  @DefaultStringValue("The data store [id={0}] does not exist or has been deleted.")
  @Key("APNX-1-4167-001")
  String APNX_1_4167_001();

  @DefaultStringValue("The data store you are trying to access is invalid or does not exist.")
  @Key("APNX-1-4167-002")
  String APNX_1_4167_002();

  /**
   * {1} is the store name and {0} its id, the reverse of reading order. Both must be supplied for
   * the sentence to be complete.
   */
  @DefaultStringValue("The data store \"{1}\" [id={0}] does not have a published version.")
  @Key("APNX-1-4168-000")
  String APNX_1_4168_000();

  @DefaultStringValue("The entity [id={0}] does not exist or has been deleted.")
  @Key("APNX-1-4169-000")
  String APNX_1_4169_000();

  /**
   * This entry takes three slots: {0} is the entity id, {1} the store id and {2} the store name.
   */
  @DefaultStringValue("The entity [id={0}] does not exist in the latest published version of the data store \"{2}\" [id={1}].")
  @Key("APNX-1-4169-001")
  String APNX_1_4169_001();

  @DefaultStringValue("An error occurred while trying to validate the data source schema: {0}")
  @Key("APNX-1-4170-000")
  String APNX_1_4170_000();

  @DefaultStringValue("An error occurred while trying to generate the DDL. {0}")
  @Key("APNX-1-4171-000")
  String APNX_1_4171_000();

  @DefaultStringValue("The following types cannot be used, because they do not have a definition in the Corvex data source: {0}")
  @Key("APNX-1-4172-000")
  String APNX_1_4172_000();

  @DefaultStringValue("The license provided is invalid.")
  @Key("APNX-1-4173-000")
  String APNX_1_4173_000();

  @DefaultStringValue("The license provided has already been applied. A license can only be applied once.")
  @Key("APNX-1-4173-001")
  String APNX_1_4173_001();

  @DefaultStringValue("You do not have sufficient privileges to apply a new license.")
  @Key("APNX-1-4173-002")
  String APNX_1_4173_002();

  @DefaultStringValue("An error occurred while trying to modify the data source schema: {0}")
  @Key("APNX-1-4174-000")
  String APNX_1_4174_000();

  @DefaultStringValue("You do not have sufficient privileges to view the license details.")
  @Key("APNX-1-4175-000")
  String APNX_1_4175_000();

  @DefaultStringValue("The result cannot be returned. The number of rows requested would exceed the configured limit per engine.")
  @Key("APNX-1-4176-000")
  String APNX_1_4176_000();

  @DefaultStringValue("Unsupported Report Specification: {0}")
  @Key("APNX-1-4177-000")
  String APNX_1_4177_000();

  /**
   * Both slots sit inside literal double quotes. A value that itself contains quotes is printed as
   * given.
   */
  @DefaultStringValue("The report cannot be displayed because the column \"{0}\" uses the aggregation function \"{1}\", which is no longer supported. Edit the report and select a different aggregation function for that column.")
  @Key("APNX-1-4177-001")
  String APNX_1_4177_001();

  @DefaultStringValue("The data store \"{1}\" [id={0}] was saved but cannot be published: {2}")
  @Key("APNX-1-4178-000")
  String APNX_1_4178_000();

  @DefaultStringValue("The name \"{0}\" is already used by another data store.")
  @Key("APNX-1-4179-000")
  String APNX_1_4179_000();

  @DefaultStringValue("The data source [{0}] cannot be reached or its configuration is invalid. Details: {1}")
  @Key("APNX-1-4179-001")
  String APNX_1_4179_001();

  /**
   * Only {1} appears in the text, so a caller that passes a single argument in position 0 leaves
   * "{1}" printed literally.
   */
  @DefaultStringValue("FATAL: The Corvex data source cannot be reached. Access to the Corvex data source is required. The Corvex application will fail to deploy. Details: {1}")
  @Key("APNX-1-4179-002")
  String APNX_1_4179_002();

  /**
   * The property name and file name are shown to the user exactly as written and are not looked
   * up. Renaming the configuration property means editing this text as well.
   */
  @DefaultStringValue("FATAL: No value configured for conf.data.TALSATRA_DATA_SOURCE in custom.properties. A Corvex datasource is required. The Corvex application will fail to deploy.")
  @Key("APNX-1-4179-003")
  String APNX_1_4179_003();

  @DefaultStringValue("An unexpected error occurred while trying to initialize and validate the Corvex data source.")
  @Key("APNX-1-4179-004")
  String APNX_1_4179_004();

  @DefaultStringValue("The data store name must not be blank.")
  @Key("APNX-1-4180-001")
  String APNX_1_4180_001();

  @DefaultStringValue("The data store name must not start or end with whitespace.")
  @Key("APNX-1-4180-002")
  String APNX_1_4180_002();

  @DefaultStringValue("The data source field must not be blank.")
  @Key("APNX-1-4180-003")
  String APNX_1_4180_003();

  /**
   * The "#" directly before {0} reads as an entity number, so the caller passes a position here.
   * The similar entries that follow use {0} without "#".
   */
  @DefaultStringValue("Entity #{0} has a blank name.")
  @Key("APNX-1-4180-004")
  String APNX_1_4180_004();

  @DefaultStringValue("Entity #{0} has a name with leading/trailing whitespace.")
  @Key("APNX-1-4180-005")
  String APNX_1_4180_005();

  @DefaultStringValue("The UUID of entity {0} contains an illegal character: {1}")
  @Key("APNX-1-4180-006")
  String APNX_1_4180_006();

  @DefaultStringValue("Entity {0} has no type.")
  @Key("APNX-1-4180-007")
  String APNX_1_4180_007();

  @DefaultStringValue("Multiple entities {1} are defined with data type {0}. A data type may only be used for one entity per data store.")
  @Key("APNX-1-4180-008")
  String APNX_1_4180_008();

  @DefaultStringValue("Could not write to the entity \"{0}\" of data store \"{1}\", because the data is locked.")
  @Key("APNX-1-4180-009")
  String APNX_1_4180_009();

  /**
   * The key suffix continues past 009 with 00A and 00B. Keys are matched as exact strings, so the
   * letter suffixes must be kept as written.
   */
  @DefaultStringValue("Could not write to the entities {0} of data store \"{1}\", because the data is locked.")
  @Key("APNX-1-4180-00A")
  String APNX_1_4180_00A();

  @DefaultStringValue("The data store was imported but its security settings could not be set.")
  @Key("APNX-1-4180-00B")
  String APNX_1_4180_00B();

  @DefaultStringValue("An error occurred while trying to post to the feed. Details: {0}")
  @Key("APNX-1-4181-000")
  String APNX_1_4181_000();

  @DefaultStringValue("Could not post to feed because the action process does not exist (process model id: [{0}])")
  @Key("APNX-1-4181-001")
  String APNX_1_4181_001();

  @DefaultStringValue("Could not post to feed because the viewer group does not exist (group id: [{0}])")
  @Key("APNX-1-4181-003")
  String APNX_1_4181_003();

  @DefaultStringValue("Could not post to feed because the icon document does not exist (document id: [{0}])")
  @Key("APNX-1-4181-005")
  String APNX_1_4181_005();

  @DefaultStringValue("An error occurred while trying to post a comment or hazard to the feed (entry id: [{0}]). Details: {1}")
  @Key("APNX-1-4181-100")
  String APNX_1_4181_100();

  @DefaultStringValue("A general failure occurred (original error message: [{0}])")
  @Key("APNX-1-4182-000")
  String APNX_1_4182_000();

  @DefaultStringValue("The Corvex data source is not configured.")
  @Key("APNX-1-4182-001")
  String APNX_1_4182_001();

  /**
   * An apostrophe needs no escaping here. Constants text does not pass through MessageFormat
   * quoting, so "can't" is returned as written.
   */
  @DefaultStringValue("You can't add the same comment to multiple entries (comment id: [{0}], original entry id: [{1}], new entry id: [{2}])")
  @Key("APNX-1-4182-009")
  String APNX_1_4182_009();

  @DefaultStringValue("You can't persist feed entries or comments multiple times (entry type: [{0}], entry id: [{1}])")
  @Key("APNX-1-4182-010")
  String APNX_1_4182_010();

  /**
   * The quoted range is fixed text. The caller supplies only the rejected value for {0}, and the
   * limits are not filled in from anywhere.
   */
  @DefaultStringValue("The supplied date-time [{0}] is invalid. The supported range for a date-time is \"1000-01-01 00:00:00\" to \"9999-12-31 23:59:59\".")
  @Key("APNX-1-4182-011")
  String APNX_1_4182_011();

  @DefaultStringValue("Entries of type [{0}] require an author")
  @Key("APNX-1-4182-012")
  String APNX_1_4182_012();

  /**
   * {1} is the limit and is followed by a literal "chars" unit, so the caller passes a plain
   * count.
   */
  @DefaultStringValue("The supplied author [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-013")
  String APNX_1_4182_013();

  @DefaultStringValue("Entries of type [{0}] require body text")
  @Key("APNX-1-4182-014")
  String APNX_1_4182_014();

  /**
   * The full rejected body text goes into {0}, so the message can be as long as that input.
   */
  @DefaultStringValue("The supplied body text [{0}] exceeds the maximum length limit of [{1}] characters")
  @Key("APNX-1-4182-015")
  String APNX_1_4182_015();

  @DefaultStringValue("The entry has already been deleted")
  @Key("APNX-1-4182-016")
  String APNX_1_4182_016();

  
  @DefaultStringValue("The supplied feed entry [{0}] is not accessible")
  @Key("APNX-1-4182-017")
  String APNX_1_4182_017();
  
  /**
   * {1} is the length limit in characters. The message reads correctly only if the caller passes a
   * number for it.
   */
  @DefaultStringValue("The supplied action label [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-018")
  String APNX_1_4182_018();

  @DefaultStringValue("The supplied action summary [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-019")
  String APNX_1_4182_019();
  
  @DefaultStringValue("The supplied action instructions [{0}] exceed the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-020")
  String APNX_1_4182_020();
  
  @DefaultStringValue("The supplied feed entry source [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-021")
  String APNX_1_4182_021();
  
  @DefaultStringValue("An unexpected error prevented adding a feed entry (error: [{0}])")
  @Key("APNX-1-4182-031")
  String APNX_1_4182_031();
  
  /**
   * Three positional arguments in this order: parent id, comment count, error.
   */
  @DefaultStringValue("An unexpected error prevented adding one or more comments (parent id: [{0}], # of comments: [{1}], error: [{2}])")
  @Key("APNX-1-4182-032")
  String APNX_1_4182_032();
  
  @DefaultStringValue("An unexpected error prevented fetching a feed entry (entry id: [{0}], error: [{1}])")
  @Key("APNX-1-4182-033")
  String APNX_1_4182_033();
  
  @DefaultStringValue("An unexpected error prevented querying feed entries (query: [{0}], error: [{1}])")
  @Key("APNX-1-4182-034")
  String APNX_1_4182_034();
  
  @DefaultStringValue("An unexpected error prevented deleting a feed entry (entry id: [{0}], error: [{1}])")
  @Key("APNX-1-4182-035")
  String APNX_1_4182_035();
  
  @DefaultStringValue("You do not have sufficient privileges to perform this action on the feed entry [id={0}].")
  @Key("APNX-1-4182-036")
  String APNX_1_4182_036();
  
  @DefaultStringValue("Participants cannot be added to locked messages [id={0}].")
  @Key("APNX-1-4182-037")
  String APNX_1_4182_037();

  @DefaultStringValue("The feed [uuid={0}] does not exist or has been deleted.")
  @Key("APNX-1-4182-051")
  String APNX_1_4182_051();

  @DefaultStringValue("An error occurred while trying to subscribe the user [{0}] to the feed [id={1}].")
  @Key("APNX-1-4182-052")
  String APNX_1_4182_052();

  @DefaultStringValue("An error occurred while trying to unsubscribe the user [{0}] from the feed [id={1}].")
  @Key("APNX-1-4182-053")
  String APNX_1_4182_053();

  @DefaultStringValue("The feed [id={0}] does not exist or has been deleted.")
  @Key("APNX-1-4182-054")
  String APNX_1_4182_054();

  @DefaultStringValue("You do not have sufficient privileges to perform this action on the feed [id={0}].")
  @Key("APNX-1-4182-055")
  String APNX_1_4182_055();

  @DefaultStringValue("The entry you are trying to create requires a feed (entry type: [{0}]).")
  @Key("APNX-1-4182-056")
  String APNX_1_4182_056();

  @DefaultStringValue("An error occurred while trying to close the social task [id={0}].")
  @Key("APNX-1-4182-057")
  String APNX_1_4182_057();

  @DefaultStringValue("Social tasks require an assignee.")
  @Key("APNX-1-4182-058")
  String APNX_1_4182_058();

  @DefaultStringValue("The task may have already been closed or deleted.")
  @Key("APNX-1-4182-059")
  String APNX_1_4182_059();

  /**
   * Keys ending in ".title" pair with the message of the same base key and hold its dialog
   * heading. The method name spells the dot as "_title", so lookup by name depends on that suffix.
   */
  @DefaultStringValue("Could Not Close Task")
  @Key("APNX-1-4182-059.title")
  String APNX_1_4182_059_title();

  @DefaultStringValue("The supplied social task [{0}] is not accessible.")
  @Key("APNX-1-4182-060")
  String APNX_1_4182_060();

  @DefaultStringValue("Task [{0}] cannot be closed. It has already been closed.")
  @Key("APNX-1-4182-061")
  String APNX_1_4182_061();

  /**
   * {0} receives the whole document list as a single pre-joined string. No joining happens here.
   */
  @DefaultStringValue("The following documents specified as file attachments are invalid or have been deleted: {0}")
  @Key("APNX-1-4182-062")
  String APNX_1_4182_062();

  @DefaultStringValue("No thumbnail preview can be created for the following documents: {0}")
  @Key("APNX-1-4182-063")
  String APNX_1_4182_063();

  @DefaultStringValue("You do not have permission to delete the entry")
  @Key("APNX-1-4182-064")
  String APNX_1_4182_064();

  @DefaultStringValue("Cannot Delete Entry")
  @Key("APNX-1-4182-064.title")
  String APNX_1_4182_064_title();

  @DefaultStringValue("The entry cannot be deleted because it has comments")
  @Key("APNX-1-4182-065")
  String APNX_1_4182_065();

  @DefaultStringValue("Cannot Delete Entry")
  @Key("APNX-1-4182-065.title")
  String APNX_1_4182_065_title();

  /**
   * This message takes no arguments. The limit it refers to is not filled in by this constant.
   */
  @DefaultStringValue("The result cannot be returned. The number of rows requested would exceed the configured limit per engine.")
  @Key("APNX-1-4183-000")
  String APNX_1_4183_000();

  @DefaultStringValue("An invalid status was requested")
  @Key("APNX-1-4184-000")
  String APNX_1_4184_000();

  /**
   * The escaped double quotes are plain Java escapes. Unlike '' they need no MessageFormat
   * handling.
   */
  @DefaultStringValue("The requested status \"{0}\" is invalid.")
  @Key("APNX-1-4185-022")
  String APNX_1_4185_022();

  @DefaultStringValue("An error occurred while performing the selected Feed operation.")
  @Key("APNX-1-4186-000")
  String APNX_1_4186_000();

  @DefaultStringValue("Nothing selected for deletion.")
  @Key("APNX-1-4186-001")
  String APNX_1_4186_001();

  @DefaultStringValue("An error occurred while deleting the selected Feed(s).")
  @Key("APNX-1-4186-002")
  String APNX_1_4186_002();

  @DefaultStringValue("An error occurred while updating the security for the selected Feed.")
  @Key("APNX-1-4186-003")
  String APNX_1_4186_003();

  @DefaultStringValue("Authentication failed. Please check your credentials and try again.")
  @Key("APNX-1-4187-000")
  String APNX_1_4187_000();

  @DefaultStringValue("User account has been locked. Please contact the system administrator to unlock the account.")
  @Key("APNX-1-4187-001")
  String APNX_1_4187_001();

  @DefaultStringValue("Temporary user password has expired. Please sign in using a web browser to change your password.")
  @Key("APNX-1-4187-002")
  String APNX_1_4187_002();

  @DefaultStringValue("Incorrect user name or password. Please check your credentials and try again.")
  @Key("APNX-1-4187-003")
  String APNX_1_4187_003();

  @DefaultStringValue("Temporary password must be changed. Please sign in using a web browser to change your temporary password.")
  @Key("APNX-1-4187-004")
  String APNX_1_4187_004();

  @DefaultStringValue("User password has expired. Please sign in using a web browser to change your password.")
  @Key("APNX-1-4187-005")
  String APNX_1_4187_005();

  @DefaultStringValue("Please update to the latest version")
  @Key("APNX-1-4187-006")
  String APNX_1_4187_006();

  @DefaultStringValue("A Newer Version of This App is Required")
  @Key("APNX-1-4187-006.title")
  String APNX_1_4187_006_title();

  @DefaultStringValue("For enhanced security, this server requires a passcode lock")
  @Key("APNX-1-4187-007")
  String APNX_1_4187_007();

  @DefaultStringValue("Passcode Lock Required")
  @Key("APNX-1-4187-007.title")
  String APNX_1_4187_007_title();

  /**
   * {0} and {1} together form the required target. The .title variant reuses {0} alone, so both
   * must be filled from the same value to read consistently.
   */
  @DefaultStringValue("Please update to at least {0} {1}")
  @Key("APNX-1-4187-008")
  String APNX_1_4187_008();

  @DefaultStringValue("A Newer Version of {0} is Required")
  @Key("APNX-1-4187-008.title")
  String APNX_1_4187_008_title();

  @DefaultStringValue("The user [{0}] does not have sufficient privileges to perform the requested action because they are not in any role.")
  @Key("APNX-1-4188-001")
  String APNX_1_4188_001();

  @DefaultStringValue("The requested action is not allowed for any role.")
  @Key("APNX-1-4188-002")
  String APNX_1_4188_002();

  @DefaultStringValue("The user [{0}] does not have sufficient privileges to perform the requested action.")
  @Key("APNX-1-4188-003")
  String APNX_1_4188_003();

  @DefaultStringValue("You do not have sufficient privileges to access this interface.")
  @Key("APNX-1-4188-004")
  String APNX_1_4188_004();

  @DefaultStringValue("Unable to accept task [{0}] with accept status [{1}].")
  @Key("APNX-1-4189-000")
  String APNX_1_4189_000();

  @DefaultStringValue("Unable to accept task [{0}] with accept status [{1}] as process is not active.")
  @Key("APNX-1-4189-001")
  String APNX_1_4189_001();

  /**
   * Five arguments. {2} is the numeric java.sql.Types code of the column, not a type name.
   */
  @DefaultStringValue("The column values of Java type [class={0}] for the column [name={1}, type(java.sql.Types)={2}], returned for the SQL query [{3}], cannot be set as a value of the output variable [{4}] because the type of the column values is not compatible.")
  @Key("APNX-1-4190-001")
  String APNX_1_4190_001();

  @DefaultStringValue("This load data statement is not allowed.")
  @Key("APNX-1-4190-002")
  String APNX_1_4190_002();

  @DefaultStringValue("Load data statement not allowed for that path.")
  @Key("APNX-1-4190-003")
  String APNX_1_4190_003();

  @DefaultStringValue("The request cannot be processed.")
  @Key("APNX-1-4191-000")
  String APNX_1_4191_000();

  @DefaultStringValue("Access to the specified path is forbidden.")
  @Key("APNX-1-4191-001")
  String APNX_1_4191_001();

  @DefaultStringValue("Self forward from background action is not allowed.")
  @Key("APNX-1-4191-002")
  String APNX_1_4191_002();

  @DefaultStringValue("The configuration property to render this type of form is disabled.")
  @Key("APNX-1-4192-001")
  String APNX_1_4192_001();

  @DefaultStringValue("The form contains invalid elements")
  @Key("APNX-1-4192-002")
  String APNX_1_4192_002();

  @DefaultStringValue("Could Not Display Form")
  @Key("APNX-1-4192-002.title")
  String APNX_1_4192_002_title();

  /**
   * A static message with no placeholders. It can be shown as returned.
   */
  @DefaultStringValue("Null byte character is not allowed in a URL.")
  @Key("APNX-1-4193-001")
  String APNX_1_4193_001();

  @DefaultStringValue("The action type [class={0}] for the action path [{1}] does not support the method [{2}].")
  @Key("APNX-1-4193-002")
  String APNX_1_4193_002();

  @DefaultStringValue("The data type {0} does not have a property with the name \"{1}\". Used in: \"{2}\"")
  @Key("APNX-1-4194-000")
  String APNX_1_4194_000();

  @DefaultStringValue("Invalid field identifier: \"{0}\"")
  @Key("APNX-1-4194-001")
  String APNX_1_4194_001();

  /**
   * {1} is the smallest start index accepted, and {0} is the value that was rejected.
   */
  @DefaultStringValue("An invalid start index of {0} was passed in. Start indices must be greater or equal to {1}.")
  @Key("APNX-1-4195-000")
  String APNX_1_4195_000();

  @DefaultStringValue("Cannot sort type {0} by field {1} because it is a complex type {2}. Sort by fields of primitive types only.")
  @Key("APNX-1-4196-000")
  String APNX_1_4196_000();

  @DefaultStringValue("The sort field must be a consistent type.  Found two different types: {0} and {1}, for sort expression {2}.")
  @Key("APNX-1-4196-001")
  String APNX_1_4196_001();

  @DefaultStringValue("The action type [class={0}] for the action path [{1}] does not exist.")
  @Key("APNX-1-4197-001")
  String APNX_1_4197_001();

  /**
   * The placeholders are out of textual order here: {1} is shown before {0}. Callers must still
   * pass the error detail first and the location second.
   */
  @DefaultStringValue("Expression evaluation error {1}: {0}")
  @Key("APNX-1-4198-000")
  String APNX_1_4198_000();

  @DefaultStringValue("Error Evaluating UI Expression")
  @Key("APNX-1-4198-000.title")
  String APNX_1_4198_000_title();

  @DefaultStringValue("Could not parse expression [{0}]. Details: {1}")
  @Key("APNX-1-4198-001")
  String APNX_1_4198_001();

  @DefaultStringValue("Array is expected as second parameter, but received: {0}.")
  @Key("APNX-1-4198-002")
  String APNX_1_4198_002();

  @DefaultStringValue("A rule or function reference is expected as the 1st parameter.")
  @Key("APNX-1-4198-003")
  String APNX_1_4198_003();

  @DefaultStringValue("A function expression contains duplicate keywords. Keyword: {0}.")
  @Key("APNX-1-4198-004")
  String APNX_1_4198_004();

  @DefaultStringValue("Keyword and non-keyword arguments must not be mixed.  Used in: {0}.")
  @Key("APNX-1-4198-005")
  String APNX_1_4198_005();

  @DefaultStringValue("Keyword arguments unsupported by function {0}.")
  @Key("APNX-1-4198-006")
  String APNX_1_4198_006();

  @DefaultStringValue("Local variable names are case insensitive and must be unique. Duplicate variable names found for: {0}.")
  @Key("APNX-1-4198-007")
  String APNX_1_4198_007();

  @DefaultStringValue("You must specify a variable to save into, such as ri!name << fn!sum. Received: {0}.")
  @Key("APNX-1-4198-008")
  String APNX_1_4198_008();

  @DefaultStringValue("You must specify a function, rule, or type reference on the right of the << operator, such as ri!name << fn!sum or ri!name << fn!sum(1, _). Received: {0}.")
  @Key("APNX-1-4198-009")
  String APNX_1_4198_009();

  @DefaultStringValue("Cannot dereference a self-reference.")
  @Key("APNX-1-4198-010")
  String APNX_1_4198_010();

  @DefaultStringValue("Cannot dereference more than {0} levels.")
  @Key("APNX-1-4198-011")
  String APNX_1_4198_011();

  @DefaultStringValue("{0} is not a permitted URI under the configured security rules and cannot be cast to safeUri.")
  @Key("APNX-1-4198-012")
  String APNX_1_4198_012();

  @DefaultStringValue("This function cannot be used inside a looping function other than a!forEach().")
  @Key("APNX-1-4198-013")
  String APNX_1_4198_013();

  @DefaultStringValue("The load() function cannot be used within rules called by looping functions other than a!forEach(). Pass the necessary variables via rule inputs or use a!forEach().")
  @Key("APNX-1-4198-014")
  String APNX_1_4198_014();

  /**
   * Annotation values must be compile-time constants. The string concatenation is folded at
   * compile time, so this still yields a single default value.
   */
  @DefaultStringValue("{0} uses a refresh configuration that is not supported in looping functions other than a!forEach(). " +
      "All other looping functions do not support variables that use the default behavior or configurations other than " +
      "\"refreshAlways\". Change the variable's refresh configurations using a!refreshVariable(), pass the necessary " +
      "variables via rule inputs, or use a!forEach() instead.")
  @Key("APNX-1-4198-015")
  String APNX_1_4198_015();

  @DefaultStringValue("Invalid load storage. Expected list but got: {0}")
  @Key("APNX-1-4198-016")
  String APNX_1_4198_016();

  /**
   * {1} is appended after the quoted "ACCENT" and is expected to carry the remaining allowed color
   * values, already formatted by the caller.
   */
  @DefaultStringValue("Invalid chart color \"{0}\". A chart color must be a valid hex color or one of the following values: \"ACCENT\", {1}")
  @Key("APNX-1-4198-018")
  String APNX_1_4198_018();

  @DefaultStringValue("An error occurred while executing a save: {0}")
  @Key("APNX-1-4198-019")
  String APNX_1_4198_019();

  @DefaultStringValue("The save target must be a local variable that does not refresh on every evaluation or on an " +
      "interval, a process variable, or a node input (or a rule input passed one of those three), but instead was: {0}")
  @Key("APNX-1-4198-020")
  String APNX_1_4198_020();

  /**
   * This shares its exact text with APNX-1-4198-022, but the two keys are independent. Editing one
   * default or translation does not change the other.
   */
  @DefaultStringValue("Cannot use save!value with the save operator (<<), use a!save instead. Source expression: {0}")
  @Key("APNX-1-4198-021")
  String APNX_1_4198_021();

  @DefaultStringValue("Cannot use save!value with the save operator (<<), use a!save instead. Source expression: {0}")
  @Key("APNX-1-4198-022")
  String APNX_1_4198_022();

  @DefaultStringValue("Cannot use save!value on first argument of a!save function. Source expression: {0}")
  @Key("APNX-1-4198-023")
  String APNX_1_4198_023();

  @DefaultStringValue("The save target is a with() variable ({0}:{1}). The save target must be a local variable that" +
      " does not refresh on every evaluation or on an interval, a process variable, or a node input (or a rule input " +
      "passed one of those three). with() variables are reinitialized with each evaluation and therefore cannot be " +
      "used as save targets.")
  @Key("APNX-1-4198-024")
  String APNX_1_4198_024();

  @DefaultStringValue("Array is expected as third parameter, but received: {0}.")
  @Key("APNX-1-4198-025")
  String APNX_1_4198_025();

  @DefaultStringValue("Invalid target passed to {0}. The target must be a load() variable, process variable, or node input, but was: {1}")
  @Key("APNX-1-4198-027")
  String APNX_1_4198_027();
  
  @DefaultStringValue("Unable to begin transaction. {0}")
  @Key("APNX-1-4198-028")
  String APNX_1_4198_028();

  @DefaultStringValue("Unable to commit transaction. {0}")
  @Key("APNX-1-4198-029")
  String APNX_1_4198_029();

  @DefaultStringValue("Unable to rollback transaction. {0}")
  @Key("APNX-1-4198-030")
  String APNX_1_4198_030();

  @DefaultStringValue("Expression evaluation error: {0}")
  @Key("APNX-1-4198-031")
  String APNX_1_4198_031();

  @DefaultStringValue("Error Evaluating UI Expression")
  @Key("APNX-1-4198-031.title")
  String APNX_1_4198_031_title();

  /**
   * The doubled apostrophes follow MessageFormat quoting, where '' renders as one quote. The
   * Constants accessor returns the raw text, so whatever fills the placeholders must apply
   * MessageFormat-style quote handling, or both quotes will appear.
   */
  @DefaultStringValue("Rule ''{0}'' cannot be used with non-keyword arguments. Use keyword arguments instead.")
  @Key("APNX-1-4198-032")
  String APNX_1_4198_032();

  /**
   * Two arguments. {0} is the argument that is required, and {1} is the argument whose presence
   * requires it.
   */
  @DefaultStringValue("Invalid argument combination. Argument ''{0}'' is required with argument ''{1}''.")
  @Key("APNX-1-4198-033")
  String APNX_1_4198_033();

  @DefaultStringValue("Argument ''{0}'' is required but was not specified.")
  @Key("APNX-1-4198-034")
  String APNX_1_4198_034();

  /**
   * The adjacent literals are joined with no separator. The trailing space inside the first
   * literal is what keeps the sentences apart.
   */
  @DefaultStringValue("Local variables that refresh on every evaluation using \"refreshAlways\" cannot be saved into. " +
    "Therefore, the following variable is not a valid save target: ''{0}''")
  @Key("APNX-1-4198-035")
  String APNX_1_4198_035();

  @DefaultStringValue("Local variables may only be defined within the \"local\" domain. The local variable ''{0}'' " +
    "uses an invalid domain.")
  @Key("APNX-1-4198-036")
  String APNX_1_4198_036();

  @DefaultStringValue("Keyword is not valid: {0}")
  @Key("APNX-1-4198-037")
  String APNX_1_4198_037();

  @Key("APNX-1-4198-038")
  @DefaultStringValue("Invalid value for \"refreshOnVarChange\". The variable or variables defined in \"refreshOnVarChange\" cannot be dynamically calculated, but instead must be statically defined, such as refreshOnVarChange: {0} local!var1, local!var2 }")
  String APNX_1_4198_038();

  @Key("APNX-1-4198-039")
  @DefaultStringValue("a!refreshVariable may only be used to define a local variable within the a!localVariables function.")
  String APNX_1_4198_039();

  /**
   * The doubled single quotes follow MessageFormat quoting. Once formatted, they render as one
   * quote on each side of the variable name. If the text is shown without formatting, both quotes
   * stay doubled.
   */
  @Key("APNX-1-4198-040")
  @DefaultStringValue("Local variables that refresh on an interval using \"refreshInterval\" cannot be saved into. Therefore, the following variable is not a valid save target: ''{0}''")
  String APNX_1_4198_040();

  @Key("APNX-1-4198-041")
  @DefaultStringValue("Rule and function references cannot be stored in local variables. {0} contains one or more rule or function references.")
  String APNX_1_4198_041();

  @Key("APNX-1-4198-042")
  @DefaultStringValue("a!refreshAlways may only be used to define a local variable within the a!localVariables function.")
  String APNX_1_4198_042();

  @Key("APNX-1-4198-043")
  @DefaultStringValue("A refresh variable configuration has an invalid value for \"{0}\". It must be null or one of the following values: {1}. Received: \"{2}\".")
  String APNX_1_4198_043();

  /**
   * As in APNX-1-4198-038, {0} stands in for the text before the example list, and the closing
   * brace is literal. Keep this text in step with APNX-1-4198-045, which repeats it using index
   * {1}.
   */
  @Key("APNX-1-4198-044")
  @DefaultStringValue("The events defined in \"refreshAfter\" cannot be dynamically calculated, but instead must be statically defined, such as refreshAfter: {0} \"RECORD_ACTION\" }.")
  String APNX_1_4198_044();

  /**
   * The label takes index 0, so the example placeholder moves to {1} here. A caller reusing the
   * arguments from APNX-1-4198-044 would put the label where the example text belongs.
   */
  @Key("APNX-1-4198-045")
  @DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"refreshAfter\". The events defined in \"refreshAfter\" cannot be dynamically calculated, but instead must be statically defined, such as refreshAfter: {1} \"RECORD_ACTION\" }.")
  String APNX_1_4198_045();

  @Key("APNX-1-4198-046")
  @DefaultStringValue("Local variables cannot be defined inside of {0}.")
  String APNX_1_4198_046();

  @Key("APNX-1-4199-001")
  @DefaultStringValue("Cannot upgrade to a target model whose custom error alert settings recipients expression references process properties or process variables.")
  String APNX_1_4199_001();

  /**
   * Both lists arrive as single already-joined arguments. The message has no wording for an empty
   * list, so an empty {1} reads as a sentence that ends in nothing.
   */
  @Key("APNX-1-4199-002")
  @DefaultStringValue("An unexpected error occurred while a process upgrade was in progress, causing the upgrade to be terminated before completion. The error occurred while upgrading these processes and none of them were upgraded: {0}. The processes that were upgraded successfully are: {1}.")
  String APNX_1_4199_002();

  @Key("APNX-1-4199-003")
  @DefaultStringValue("Cannot upgrade to the specified target model. A incompatible change to a data type used by the process model was made since the last time the model was published, resulting in a failure to automatically transform a value set to one of the fields of that data type. A designer must open the process model and review the validation messages to resolve this problem.")
  String APNX_1_4199_003();

  @Key("APNX-1-4200-000")
  @DefaultStringValue("The Plug-in {0} Module {1} is missing the following internationalization bundle(s) for Locale {2}: {3}")
  String APNX_1_4200_000();

  @Key("APNX-1-4201-000")
  @DefaultStringValue("Record-level security is not enabled for entity \"{0}\" (data store: \"{1}\"). No role map was updated.")
  String APNX_1_4201_000();

  @Key("APNX-1-4201-001")
  @DefaultStringValue("One or more record identifier types is invalid. Invalid record identifiers: \"{0}\". No role map was updated.")
  String APNX_1_4201_001();

  @Key("APNX-1-4201-002")
  @DefaultStringValue("User \"{0}\" does not have admin rights to data store \"{1}\" entity \"{2}\".")
  String APNX_1_4201_002();

  @Key("APNX-1-4201-003")
  @DefaultStringValue("The user \"{0}\" does not have sufficient privileges to update some or all data entries specified. None was updated. Entity: {1}. Data Store: {2}. Insufficient privileges on entries with identifiers: {3}.")
  String APNX_1_4201_003();

  @Key("APNX-1-4202-001")
  @DefaultStringValue("Could not convert JSON string into Talsatra value. Input: {0}.")
  String APNX_1_4202_001();

  @Key("APNX-1-4202-002")
  @DefaultStringValue("The value parameter must be a CDT, a dictionary, a map, a record, or a list. Received type: [{0}], value: [{1}]")
  String APNX_1_4202_002();

  @Key("APNX-1-4202-003")
  @DefaultStringValue("The jsonText parameter was not valid JSON. Received: {0}")
  String APNX_1_4202_003();

  @Key("APNX-1-4202-004")
  @DefaultStringValue("The jsonText parameter must not be null or empty.")
  String APNX_1_4202_004();

  @Key("APNX-1-4202-005")
  @DefaultStringValue("Cannot transform input in to an Talsatra type because it contains a list of lists. Received: {0}")
  String APNX_1_4202_005();

  @Key("APNX-1-4202-006")
  @DefaultStringValue("The value parameter must be a CDT, a dictionary, a map, or a list. Received type: [{0}], value: [{1}]")
  String APNX_1_4202_006();

  @Key("APNX-1-4202-007")
  @DefaultStringValue("The jsonText parameter was not valid JSON.")
  String APNX_1_4202_007();

  @Key("APNX-1-4203-000")
  @DefaultStringValue("The field [{0}] does not exist.")
  String APNX_1_4203_000();

  @Key("APNX-1-4203-001")
  @DefaultStringValue("Cannot sort by a blank field.")
  String APNX_1_4203_001();

  @Key("APNX-1-4203-002")
  @DefaultStringValue("Cannot query [{0}] because [{1}] is a child of a multiple data type.")
  String APNX_1_4203_002();

  @Key("APNX-1-4203-003")
  @DefaultStringValue("Cannot sort by field [{0}] because it is a complex, multiple, or child of a multiple data type.")
  String APNX_1_4203_003();

  @Key("APNX-1-4203-004")
  @DefaultStringValue("Cannot group by field [{0}] because it is a complex, multiple, or child of a multiple data type.")
  String APNX_1_4203_004();

  /**
   * {0} appears twice, and both take the first argument. The text matches APNX-1-4203-007, but the
   * key is separate, so editing one does not change the other.
   */
  @Key("APNX-1-4203-005")
  @DefaultStringValue("Cannot apply aggregation function [{0}] to field [{1}]. The valid data types for [{0}] are [{2}].")
  String APNX_1_4203_005();

  @Key("APNX-1-4203-006")
  @DefaultStringValue("Cannot sort by [{0}]. When grouping, provide the alias in order to sort by one of the grouped or aggregated fields.")
  String APNX_1_4203_006();

  /**
   * The text is identical to APNX-1-4203-005 but kept under its own code. Callers choose between
   * them by code, not by wording.
   */
  @Key("APNX-1-4203-007")
  @DefaultStringValue("Cannot apply aggregation function [{0}] to field [{1}]. The valid data types for [{0}] are [{2}].")
  String APNX_1_4203_007();

  @Key("APNX-1-4203-008")
  @DefaultStringValue("The alias [{0}] must be unique.  It is used to identify more than one field: [{1}].")
  String APNX_1_4203_008();

  @Key("APNX-1-4203-009")
  @DefaultStringValue("The alias [{0}] cannot be used because it contains illegal characters.  The alias must contain only letters, numbers, and underscores, and must start with a letter.")
  String APNX_1_4203_009();

  @Key("APNX-1-4203-010")
  @DefaultStringValue("At least one field must be grouped when defining a query with aggregation.")
  String APNX_1_4203_010();

  @Key("APNX-1-4203-011")
  @DefaultStringValue("A paging configuration is required.")
  String APNX_1_4203_011();

  @Key("APNX-1-4203-012")
  @DefaultStringValue("Cannot execute a query with a blank field name.")
  String APNX_1_4203_012();

  @Key("APNX-1-4203-013")
  @DefaultStringValue("Cannot sort by multiple fields.")
  String APNX_1_4203_013();

  @Key("APNX-1-4203-014")
  @DefaultStringValue("Cannot execute query on object with no fields.")
  String APNX_1_4203_014();

  @Key("APNX-1-4203-015")
  @DefaultStringValue("Cannot apply operator [{0}] to field [{1}] when comparing to value [{2}].")
  String APNX_1_4203_015();

  @Key("APNX-1-4203-016")
  @DefaultStringValue("No valid filter operator given for filter on [{0}]. Valid operators are: [{1}].")
  String APNX_1_4203_016();

  @Key("APNX-1-4203-017")
  @DefaultStringValue("Cannot apply a filter with a blank value.")
  String APNX_1_4203_017();

  @Key("APNX-1-4203-018")
  @DefaultStringValue("[{0}] is an alias, not a field name. Use field names instead of aliases when filtering.")
  String APNX_1_4203_018();

  @Key("APNX-1-4203-019")
  @DefaultStringValue("Cannot apply a filter with a blank field name.")
  String APNX_1_4203_019();

  @Key("APNX-1-4203-020")
  @DefaultStringValue("Cannot filter by field [{0}] because it is a complex, multiple, or child of a multiple data type.")
  String APNX_1_4203_020();

  @Key("APNX-1-4203-021")
  @DefaultStringValue("The expression given as the filter value failed to evaluate.  Details: [{0}].")
  String APNX_1_4203_021();

  @Key("APNX-1-4203-022")
  @DefaultStringValue("Invalid logical expression operator given: [{0}].  Valid operators are: [{1}].")
  String APNX_1_4203_022();

  @Key("APNX-1-4203-023")
  @DefaultStringValue("Invalid logical expression.  No filter criteria have been given.")
  String APNX_1_4203_023();

  /**
   * The bound order is part of the rule: item one is the lower bound and item two is the upper
   * bound.
   */
  @Key("APNX-1-4203-024")
  @DefaultStringValue("The expression given as the filter value must evaluate to a list of 2 items when the BETWEEN operator is applied. The first item represents the lower bound; the second item represents the upper bound.")
  String APNX_1_4203_024();

  /**
   * This is a duplicate of APNX-1-4204-002's text under a different code. Each code is looked up
   * separately.
   */
  @Key("APNX-1-4203-025")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it is a service-backed record type.")
  String APNX_1_4203_025();

  @Key("APNX-1-4203-026")
  @DefaultStringValue("Invalid value for \"searchQuery\". \"searchQuery\" must not be empty or null.")
  String APNX_1_4203_026();

  @Key("APNX-1-4203-027")
  @DefaultStringValue("The aggregation query parameter is not supported.")
  String APNX_1_4203_027();

  @Key("APNX-1-4203-028")
  @DefaultStringValue("Cannot sort by field [{0}] because it is invalid or absent.")
  String APNX_1_4203_028();

  @Key("APNX-1-4203-029")
  @DefaultStringValue("Cannot apply groupingFunction [{0}] to field [{1}]. This function can only be applied to date & date and time fields not reached by way of nested data types.")
  String APNX_1_4203_029();

  @Key("APNX-1-4203-030")
  @DefaultStringValue("The selection query parameter is not supported.")
  String APNX_1_4203_030();

  @Key("APNX-1-4203-031")
  @DefaultStringValue("The relationship \"{0}\" used in your query was invalid because the base or related common field for the relationship was invalid.")
  String APNX_1_4203_031();

  @Key("APNX-1-4203-032")
  @DefaultStringValue("The relationship \"{0}\" used in \"filters\" was invalid because the base or related common field for the relationship was invalid.")
  String APNX_1_4203_032();

  @Key("APNX-1-4203-033")
  @DefaultStringValue("The relationship \"{0}\" used in a sort field was invalid because the base or related common field for the relationship was invalid.")
  String APNX_1_4203_033();

  @Key("APNX-1-4203-034")
  @DefaultStringValue("The relationship \"{0}\" used in user filter {1} for record type {2} was invalid because the base or related record common field for the relationship was invalid.")
  String APNX_1_4203_034();

  @Key("APNX-1-4203-035")
  @DefaultStringValue("The relationship \"{0}\" used in default filters for record type {1} was invalid because the base or related record common field for the relationship was invalid.")
  String APNX_1_4203_035();

  @Key("APNX-1-4204-000")
  @DefaultStringValue("At least one field must be specified in order to execute a query.")
  String APNX_1_4204_000();

  /**
   * Under MessageFormat quoting, '{{' yields a literal "{{" and '}' yields a literal "}", while
   * ''function'' yields 'function' with single quotes. The message has no placeholders, but it
   * still depends on formatting to display correctly. Shown raw, the quote marks appear as
   * written.
   */
  @Key("APNX-1-4204-001")
  @DefaultStringValue("Invalid aggregation. The parameter should be a list of dictionaries in this form: '{{'field:\"field.name\", function:\"MAX\"'}', ... '}'. Where ''function'' can be MAX|MIN|SUM|AVG|COUNT.")
  String APNX_1_4204_001();

  @Key("APNX-1-4204-002")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it is a service-backed record type.")
  String APNX_1_4204_002();

  @Key("APNX-1-4204-003")
  @DefaultStringValue("A null value has been passed to parameter {0}.")
  String APNX_1_4204_003();

  @Key("APNX-1-4204-004")
  @DefaultStringValue("The passed in query has incorrectly typed parameters.")
  String APNX_1_4204_004();

  @Key("APNX-1-4204-005")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it is a synced record type. Use a!queryRecordType to query synced record types.")
  String APNX_1_4204_005();

  @Key("APNX-1-4204-006")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it has not been updated to use new records features yet. Update the record type in record type designer to use the a!queryRecordType function.")
  String APNX_1_4204_006();

  @Key("APNX-1-4204-007")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it has not been updated to use new records features yet. Update the record type in record type designer to use the a!queryRecordByIdentifier function.")
  String APNX_1_4204_007();

  @Key("APNX-1-4205-001")
  @DefaultStringValue("The source of the data for \"{0}\" cannot be accessed.")
  String APNX_1_4205_001();

  @Key("APNX-1-4205-002")
  @DefaultStringValue("The record type [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  String APNX_1_4205_002();

  @Key("APNX-1-4205-003")
  @DefaultStringValue("An error occurred while retrieving the data for \"{0}\". Details: {1}")
  String APNX_1_4205_003();

  /**
   * The arguments are used out of order. {1} is the maximum length and {0} is the identifier
   * supplied, so callers must pass the identifier first even though it appears last.
   */
  @Key("APNX-1-4205-004")
  @DefaultStringValue("The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}")
  String APNX_1_4205_004();

  /**
   * The same text is used for APNX-1-4205-002 and -007. The extra ".title" key below pairs a
   * heading with this code, and -007 has its own matching title.
   */
  @Key("APNX-1-4205-005")
  @DefaultStringValue("The record type [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  String APNX_1_4205_005();

  /**
   * A dot in the key cannot appear in a Java name, so the method uses the "_title" suffix. The
   * properties key keeps the dot.
   */
  @Key("APNX-1-4205-005.title")
  @DefaultStringValue("The Requested Record Type Is Not Available")
  String APNX_1_4205_005_title();

  @Key("APNX-1-4205-006")
  @DefaultStringValue("The record data does not exist, has been deleted, or you do not have sufficient privileges to access it.")
  String APNX_1_4205_006();

  @Key("APNX-1-4205-007")
  @DefaultStringValue("The record type [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  String APNX_1_4205_007();

  /**
   * This is the title counterpart of APNX-1-4205-007. It repeats APNX-1-4205-005.title but is
   * looked up separately.
   */
  @Key("APNX-1-4205-007.title")
  @DefaultStringValue("The Requested Record Type Is Not Available")
  String APNX_1_4205_007_title();

  @Key("APNX-1-4205-008")
  @DefaultStringValue("This record cannot be displayed.")
  String APNX_1_4205_008();

  @Key("APNX-1-4205-009")
  @DefaultStringValue("The list of records could not be retrieved. The list view expression for this record type [name={0}, id={1}] did not return a value of type ListView.")
  String APNX_1_4205_009();

  @Key("APNX-1-4205-010")
  @DefaultStringValue("The specified {0} related action does not exist or you do not have permission to view it.")
  String APNX_1_4205_010();

  @Key("APNX-1-4205-011")
  @DefaultStringValue("Cannot construct Record UI (Initialization)")
  String APNX_1_4205_011();

  @Key("APNX-1-4205-012")
  @DefaultStringValue("Cannot construct Record UI (Header)")
  String APNX_1_4205_012();

  @Key("APNX-1-4205-013")
  @DefaultStringValue("Cannot construct Record UI (Detail)")
  String APNX_1_4205_013();

  @Key("APNX-1-4205-014")
  @DefaultStringValue("The source of the data for process model UUID \"{0}\" cannot be accessed.")
  String APNX_1_4205_014();

  @Key("APNX-1-4205-015")
  @DefaultStringValue("The record view does not exist or you do not have permission to see it.")
  String APNX_1_4205_015();

  @Key("APNX-1-4205-016")
  @DefaultStringValue("There was an error applying the selected facet options.")
  String APNX_1_4205_016();

  @Key("APNX-1-4205-017")
  @DefaultStringValue("Could not retrieve the record list view data.")
  String APNX_1_4205_017();

  @Key("APNX-1-4205-018")
  @DefaultStringValue("The Default Filters expression failed to evaluate. Details: [{0}].")
  String APNX_1_4205_018();

  @Key("APNX-1-4205-019")
  @DefaultStringValue("The User Filters expression failed to evaluate. Details: [{0}].")
  String APNX_1_4205_019();

  @Key("APNX-1-4205-020")
  @DefaultStringValue("Cannot construct Record UI (Header and Detail)")
  String APNX_1_4205_020();

  @Key("APNX-1-4205-021")
  @DefaultStringValue("The User Filter expression failed to evaluate. Details: [{0}].")
  String APNX_1_4205_021();

  @Key("APNX-1-4205-022")
  @DefaultStringValue("Only a single User Filter may be specified with a!recordFilterList() for entity and process backed record types.")
  String APNX_1_4205_022();

  @Key("APNX-1-4205-023")
  @DefaultStringValue("The Default Filters expression must contain either a valid a!queryFilter(), list of a!queryFilter(), or a!queryLogicalExpression(). Received: {0}.")
  String APNX_1_4205_023();

  @Key("APNX-1-4205-024")
  @DefaultStringValue("An error occurred while retrieving the data for \"{0}\". The type \"{1}\" doesn't exist or is invalid.")
  String APNX_1_4205_024();

  @Key("APNX-1-4205-025")
  @DefaultStringValue("The List View Source expression did not evaluate to a DataSubset. Received: {0}.")
  String APNX_1_4205_025();

  /**
   * {0} is used three times and always takes the first argument. {1} is the value received.
   */
  @Key("APNX-1-4205-026")
  @DefaultStringValue("The Record View Source expression did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}.")
  String APNX_1_4205_026();

  @Key("APNX-1-4205-027")
  @DefaultStringValue("The Record View Source expression should contain no more than one item. Received {0}.")
  String APNX_1_4205_027();

  /**
   * Index 0 is the data count and index 1 is the identifiers count. Swapping the arguments would
   * swap the two numbers shown, for example "data: [3], identifiers: [2]".
   */
  @Key("APNX-1-4205-028")
  @DefaultStringValue("The number of items in Datasubset.data should match the number of items in Datasubset.identifiers (Items in Datasubset.data: [{0}], items in Datasubset.identifiers: [{1}])")
  String APNX_1_4205_028();

	/**
	 * Translated "Invalid record type reference. The record type [uuid = {0}] does not exist or has been deleted.".
	 * 
	 * @return translated "Invalid record type reference. The record type [uuid = {0}] does not exist or has been deleted."
	 */
	@DefaultStringValue("Invalid record type reference. The record type [uuid = {0}] does not exist or has been deleted.")
	@Key("APNX-1-4205-029")
	String APNX_1_4205_029(); 

	/**
	 * Translated "Invalid record type property. The property \"{0}\" does not exist.".
	 * 
	 * @return translated "Invalid record type property. The property \"{0}\" does not exist."
	 */
	@DefaultStringValue("Invalid record type property. The property \"{0}\" does not exist.")
	@Key("APNX-1-4205-030")
	String APNX_1_4205_030(); 

	/**
	 * Translated "{0}".
	 * 
	 * @return translated "{0}"
	 */
	@DefaultStringValue("{0}")
	@Key("APNX-1-4205-031")
	String APNX_1_4205_031(); 

	/**
	 * Translated "The Requested Record Type Is Not Available".
	 * 
	 * @return translated "The Requested Record Type Is Not Available"
	 */
	@DefaultStringValue("The Requested Record Type Is Not Available")
	@Key("APNX-1-4205-031.title")
	String APNX_1_4205_031_title(); 
	
	/**
	 * Translated "The specified {0} user filter does not exist or you do not have permission to view it.".
	 * 
	 * @return translated "The specified {0} user filter does not exist or you do not have permission to view it."
	 */
	@DefaultStringValue("The specified {0} user filter does not exist or you do not have permission to view it.")
	@Key("APNX-1-4205-032")
	String APNX_1_4205_032(); 
	
	
	/**
	 * Translated "The Record Data Source did not evaluate to a DataSubset. Received: {0}.".
	 * 
	 * @return translated "The Record Data Source did not evaluate to a DataSubset. Received: {0}."
	 */
	@DefaultStringValue("The Record Data Source did not evaluate to a DataSubset. Received: {0}.")
	@Key("APNX-1-4205-033")
	String APNX_1_4205_033(); 

	
	/**
	 * Translated "The Single Record Source did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}.".
	 * 
	 * @return translated "The Single Record Source did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}."
	 */
	@DefaultStringValue("The Single Record Source did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}.")
	@Key("APNX-1-4205-034")
	String APNX_1_4205_034(); 

	/**
	 * Translated "The Single Record Source should contain no more than one item. Received {0}.".
	 * 
	 * @return translated "The Single Record Source should contain no more than one item. Received {0}."
	 */
	@DefaultStringValue("The Single Record Source should contain no more than one item. Received {0}.")
	@Key("APNX-1-4205-035")
	String APNX_1_4205_035(); 
	
	/**
	 * Translated "The Record Proxy Type could not be created".
	 * 
	 * @return translated "The Record Proxy Type could not be created"
	 */
	@DefaultStringValue("The Record Proxy Type could not be created")
	@Key("APNX-1-4205-036")
	String APNX_1_4205_036(); 
	
	/**
	 * Translated "The record type [identifier={0}] does not exist, or has been deleted.".
	 * 
	 * @return translated "The record type [identifier={0}] does not exist, or has been deleted."
	 */
	@DefaultStringValue("The record type [identifier={0}] does not exist, or has been deleted.")
	@Key("APNX-1-4205-037")	
	String APNX_1_4205_037();
	
	/**
	 * Translated "You do not have sufficient privileges to access the data of the record type [identifier={0}].".
	 * 
	 * @return translated "You do not have sufficient privileges to access the data of the record type [identifier={0}]."
	 */
	@DefaultStringValue("You do not have sufficient privileges to access the data of the record type [identifier={0}].")
	@Key("APNX-1-4205-038")	
	String APNX_1_4205_038();
	
	/**
	 * Translated "An error occurred while retrieving the data for \"{0}\". Details: Record type is marked as synced, but its data has not yet been synced or its existing synced data has been invalidated.".
	 * 
	 * @return translated "An error occurred while retrieving the data for \"{0}\". Details: Record type is marked as synced, but its data has not yet been synced or its existing synced data has been invalidated."
	 */
	@DefaultStringValue("An error occurred while retrieving the data for \"{0}\". Details: Record type is marked as synced, but its data has not yet been synced or its existing synced data has been invalidated.")
	@Key("APNX-1-4205-039")
	String APNX_1_4205_039();
	
	/**
	 * Translated "An error occurred because the record type's source is currently unavailable, or the query reached a timeout or memory limit.".
	 *
	 * @return translated "An error occurred because the record type's source is currently unavailable, or the query reached a timeout or memory limit."
	 */
	@DefaultStringValue("An error occurred because the record type's source is currently unavailable, or the query reached a timeout or memory limit.")
	@Key("APNX-1-4205-040")
	String APNX_1_4205_040();

	/**
	 * Translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid.".
	 *
	 * @return translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid."
	 */
	@DefaultStringValue("Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid.")
	@Key("APNX-1-4205-041")
	String APNX_1_4205_041();

	/**
	 * Translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" does not exist on the target record type. Only fields from the target record type are allowed.".
	 *
	 * @return translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" does not exist on the target record type. Only fields from the target record type are allowed."
	 */
	@DefaultStringValue("Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" does not exist on the target record type. Only fields from the target record type are allowed.")
	@Key("APNX-1-4205-042")
	String APNX_1_4205_042();

	/**
	 * Translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid. A record type field reference or relationship reference must be used when filtering record data.".
	 *
	 * @return translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid. A record type field reference or relationship reference must be used when filtering record data."
	 */
	@DefaultStringValue("Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid. A record type field reference or relationship reference must be used when filtering record data.")
	@Key("APNX-1-4205-043")
	String APNX_1_4205_043();

	/**
	 * Translated "An error occurred while retrieving record data. Details: A referenced record type or related record type with sync enabled is unavailable because the data has not been synced, or the existing synced data is invalid. Contact your system administrator.".
	 *
	 * @return translated "An error occurred while retrieving record data. Details: A referenced record type or related record type with sync enabled is unavailable because the data has not been synced, or the existing synced data is invalid. Contact your system administrator."
	 */
	@DefaultStringValue("An error occurred while retrieving record data. Details: A referenced record type or related record type with sync enabled is unavailable because the data has not been synced, or the existing synced data is invalid. Contact your system administrator.")
	@Key("APNX-1-4205-046")
	String APNX_1_4205_046();

	/**
	 * Translated "The user {0} cannot follow himself/herself."
	 *
	 * @return translated "The user {0} cannot follow himself/herself."
	 */
	@DefaultStringValue("The user {0} cannot follow himself/herself.")
	@Key("APNX-1-4206-001")
	String APNX_1_4206_001();

	/**
	 * Translated "The user {0} does not have sufficient privileges to access the user {1}."
	 *
	 * @return translated "The user {0} does not have sufficient privileges to access the user {1}."
	 */
	@DefaultStringValue("The user {0} does not have sufficient privileges to access the user {1}.")
	@Key("APNX-1-4207-001")
	String APNX_1_4207_001();

	/**
	 * Translated "The list of EntityData passed to the smart service contains entities from different data stores.  All entities must belong to the same data store.  No values have been written."
	 *
	 * @return translated "The list of EntityData passed to the smart service contains entities from different data stores.  All entities must belong to the same data store.  No values have been written."
	 */
	@DefaultStringValue("The list of EntityData passed to the smart service contains entities from different data stores.  All entities must belong to the same data store.  No values have been written.")
	@Key("APNX-1-4208-001")
	String APNX_1_4208_001();

	/**
	 * Translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted."
	 *
	 * @return translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted."
	 */
	@DefaultStringValue("An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted.")
	@Key("APNX-1-4208-002")
	String APNX_1_4208_002();

	/**
	 * Translated "The data source [{0}] could not be reached while trying to write to the data store: {1}."
	 *
	 * @return translated "The data source [{0}] could not be reached while trying to write to the data store: {1}."
	 */
	@DefaultStringValue("The data source [{0}] could not be reached while trying to write to the data store: {1}.")
	@Key("APNX-1-4208-003")
	String APNX_1_4208_003();

	/**
	 * Translated "An error occurred while trying to write to the data store [{0}].  No values have been written. Details: {1}"
	 *
	 * @return translated "An error occurred while trying to write to the data store [{0}].  No values have been written. Details: {1}"
	 */
	@DefaultStringValue("An error occurred while trying to write to the data store [{0}].  No values have been written. Details: {1}")
	@Key("APNX-1-4208-004")
	String APNX_1_4208_004();

	/**
	 * Translated "The user [{0}] does not have sufficient privileges to write data to the data store [{1}]. No values have been written. Verify that the data store has the correct security settings."
	 *
	 * @return translated "The user [{0}] does not have sufficient privileges to write data to the data store [{1}]. No values have been written. Verify that the data store has the correct security settings."
	 */
	@DefaultStringValue("The user [{0}] does not have sufficient privileges to write data to the data store [{1}]. No values have been written. Verify that the data store has the correct security settings.")
	@Key("APNX-1-4208-005")
	String APNX_1_4208_005();

	/**
	 * Translated "The user [{0}] does not have sufficient privileges to access the data store entity [id={1}]. No values have been written. Verify that the data store has the correct security settings."
	 *
	 * @return translated "The user [{0}] does not have sufficient privileges to access the data store entity [id={1}]. No values have been written. Verify that the data store has the correct security settings."
	 */
	@DefaultStringValue("The user [{0}] does not have sufficient privileges to access the data store entity [id={1}]. No values have been written. Verify that the data store has the correct security settings.")
	@Key("APNX-1-4208-006")
	String APNX_1_4208_006();

	/**
	 * Translated "Could not hash the password"
	 *
	 * @return translated "Could not hash the password"
	 */
	@DefaultStringValue("Could not hash the password")
	@Key("APNX-1-4209-001")
	String APNX_1_4209_001();

	/**
	 * Translated "The system salt could not be retrieved from the personalization engine"
	 *
	 * @return translated "The system salt could not be retrieved from the personalization engine"
	 */
	@DefaultStringValue("The system salt could not be retrieved from the personalization engine")
	@Key("APNX-1-4209-002")
	String APNX_1_4209_002();

	/**
	 * Translated "There was an error initializing the system salt"
	 *
	 * @return translated "There was an error initializing the system salt"
	 */
	@DefaultStringValue("There was an error initializing the system salt")
	@Key("APNX-1-4209-003")
	String APNX_1_4209_003();

	/**
	 * Translated "Your password cannot be changed by Corvane. Your credentials are managed by a third party service."
	 *
	 * @return translated "Your password cannot be changed by Corvane. Your credentials are managed by a third party service."
	 */
	@DefaultStringValue("Your password cannot be changed by Corvane. Your credentials are managed by a third party service.")
	@Key("APNX-1-4209-004")
	String APNX_1_4209_004();

	/**
	 * Translated "Unable to change password due to minimum password age restriction. Minimum password age is {0} day(s)."
	 *
	 * @return translated "Unable to change password due to minimum password age restriction. Minimum password age is {0} day(s)."
	 */
	@DefaultStringValue("Unable to change password due to minimum password age restriction. Minimum password age is {0} day(s).")
	@Key("APNX-1-4209-005")
	String APNX_1_4209_005();

	/**
	 * Translated "The file conf/passwords.properties could not be deleted.  You should delete this file manually."
	 *
	 * @return translated "The file conf/passwords.properties could not be deleted.  You should delete this file manually."
	 */
	@DefaultStringValue("The file conf/passwords.properties could not be deleted.  You should delete this file manually.")
	@Key("APNX-1-4210-001")
	String APNX_1_4210_001();

	/**
	 * Translated "Error decrypting configuration value."
	 *
	 * @return translated "Error decrypting configuration value."
	 */
	@DefaultStringValue("Error decrypting configuration value.")
	@Key("APNX-1-4210-002")
	String APNX_1_4210_002();

	/**
	 * Translated "The internal encryption module is in an inconsistent state. The corvane.keystore file is missing or cannot be read. If migrating or restoring from a backup, ensure that _admin/shared/corvane.keystore is in place."
	 *
	 * @return translated "The internal encryption module is in an inconsistent state. The corvane.keystore file is missing or cannot be read. If migrating or restoring from a backup, ensure that _admin/shared/corvane.keystore is in place."
	 */
	@DefaultStringValue("The internal encryption module is in an inconsistent state. The corvane.keystore file is missing or cannot be read. If migrating or restoring from a backup, ensure that _admin/shared/corvane.keystore is in place.")
	@Key("APNX-1-4210-003")
	String APNX_1_4210_003();

	/**
	 * Translated "The internal encryption module is in an inconsistent state. The keystore password is not present in the Corvane data source. If migrating or restoring from backup, ensure that the Corvane data source contains all of the tables and data."
	 *
	 * @return translated "The internal encryption module is in an inconsistent state. The keystore password is not present in the Corvane data source. If migrating or restoring from backup, ensure that the Corvane data source contains all of the tables and data."
	 */
	@DefaultStringValue("The internal encryption module is in an inconsistent state. The keystore password is not present in the Corvane data source. If migrating or restoring from backup, ensure that the Corvane data source contains all of the tables and data.")
	@Key("APNX-1-4210-004")
	String APNX_1_4210_004();

	/**
	 * Translated "An unexpected error occurred while trying to load the keystore."
	 *
	 * @return translated "An unexpected error occurred while trying to load the keystore."
	 */
	@DefaultStringValue("An unexpected error occurred while trying to load the keystore.")
	@Key("APNX-1-4210-005")
	String APNX_1_4210_005();

	/**
	 * Translated "Invalid Cryptographer type: {0} for alias: {1}."
	 *
	 * @return translated "Invalid Cryptographer type: {0} for alias: {1}."
	 */
	@DefaultStringValue("Invalid Cryptographer type: {0} for alias: {1}.")
	@Key("APNX-1-4210-006")
	String APNX_1_4210_006();

	/**
	 * Translated "Unable to build keystore lock file."
	 *
	 * @return translated "Unable to build keystore lock file."
	 */
	@DefaultStringValue("Unable to build keystore lock file.")
	@Key("APNX-1-4210-007")
	String APNX_1_4210_007();

	/**
	 * Translated "Unable to generate an encryption key. Please restart the application server."
	 *
	 * @return translated "Unable to generate an encryption key. Please restart the application server."
	 */
	@DefaultStringValue("Unable to generate an encryption key. Please restart the application server.")
	@Key("APNX-1-4210-008")
	String APNX_1_4210_008();

	/**
	 * Translated "The user {0} cannot give kudos to himself/herself."
	 *
	 * @return translated "The user {0} cannot give kudos to himself/herself."
	 */
	@DefaultStringValue("The user {0} cannot give kudos to himself/herself.")
	@Key("APNX-1-4211-001")
	String APNX_1_4211_001();

	/**
	 * Translated "An error occurred while trying to delete data. No data was deleted. Details: {0}"
	 *
	 * @return translated "An error occurred while trying to delete data. No data was deleted. Details: {0}"
	 */
	@DefaultStringValue("An error occurred while trying to delete data. No data was deleted. Details: {0}")
	@Key("APNX-1-4212-000")
	String APNX_1_4212_000();

	/**
	 * Translated "The list of Entity Data Identifiers contains entities from different data stores. All entities must belong to the same data store. No data was deleted."
	 *
	 * @return translated "The list of Entity Data Identifiers contains entities from different data stores. All entities must belong to the same data store. No data was deleted."
	 */
	@DefaultStringValue("The list of Entity Data Identifiers contains entities from different data stores. All entities must belong to the same data store. No data was deleted.")
	@Key("APNX-1-4212-001")
	String APNX_1_4212_001();

	/**
	 * Translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted, and have the correct security settings. No data was deleted."
	 *
	 * @return translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted, and have the correct security settings. No data was deleted."
	 */
	@DefaultStringValue("An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted, and have the correct security settings. No data was deleted.")
	@Key("APNX-1-4212-002")
	String APNX_1_4212_002();

	/**
	 * Translated "The data source could not be reached while trying to delete data from the data store \"{0}\". No data was deleted."
	 *
	 * @return translated "The data source could not be reached while trying to delete data from the data store \"{0}\". No data was deleted."
	 */
	@DefaultStringValue("The data source could not be reached while trying to delete data from the data store \"{0}\". No data was deleted.")
	@Key("APNX-1-4212-003")
	String APNX_1_4212_003();

	/**
	 * Translated "The user \"{0}\" does not have sufficient privileges to delete one or more entities. No data was deleted."
	 *
	 * @return translated "The user \"{0}\" does not have sufficient privileges to delete one or more entities. No data was deleted."
	 */
	@DefaultStringValue("The user \"{0}\" does not have sufficient privileges to delete one or more entities. No data was deleted.")
	@Key("APNX-1-4212-004")
	String APNX_1_4212_004();

	/**
	 * Translated "The type of the entity \"{0}\" [id={1}, type={2}] (data store: {3}) does not have a primary key defined. No data was deleted."
	 *
	 * @return translated "The type of the entity \"{0}\" [id={1}, type={2}] (data store: {3}) does not have a primary key defined. No data was deleted."
	 */
	@DefaultStringValue("The type of the entity \"{0}\" [id={1}, type={2}] (data store: {3}) does not have a primary key defined. No data was deleted.")
	@Key("APNX-1-4212-005")
	String APNX_1_4212_005();

	/**
	 * Translated "The Entity Data Identifiers list has an entity field that does not have a value at index {0}. Each Entity Data Identifier must have a valid value for the entity. No data was deleted."
	 *
	 * @return translated "The Entity Data Identifiers list has an entity field that does not have a value at index {0}. Each Entity Data Identifier must have a valid value for the entity. No data was deleted."
	 */
	@DefaultStringValue("The Entity Data Identifiers list has an entity field that does not have a value at index {0}. Each Entity Data Identifier must have a valid value for the entity. No data was deleted.")
	@Key("APNX-1-4212-006")
	String APNX_1_4212_006();

	/**
	 * Translated "An error occurred while trying to convert the given item identifiers to the type of the primary key specified for the entity \"{0}\" [id={1}, type={2}, primary key type={3}] (data store: {4}). Values that could not be converted: {5} (type={6}). No data was deleted. Details: {7}"
	 *
	 * @return translated "An error occurred while trying to convert the given item identifiers to the type of the primary key specified for the entity \"{0}\" [id={1}, type={2}, primary key type={3}] (data store: {4}). Values that could not be converted: {5} (type={6}). No data was deleted. Details: {7}"
	 */
	@DefaultStringValue("An error occurred while trying to convert the given item identifiers to the type of the primary key specified for the entity \"{0}\" [id={1}, type={2}, primary key type={3}] (data store: {4}). Values that could not be converted: {5} (type={6}). No data was deleted. Details: {7}")
	@Key("APNX-1-4212-007")
	String APNX_1_4212_007();

	/**
	 * Translated "Could not decrypt URL token. The decryption key cached in the application server may be out of sync with the key in the keystore. To refresh the decryption key, restart the application server."
	 *
	 * @return translated "Could not decrypt URL token. The decryption key cached in the application server may be out of sync with the key in the keystore. To refresh the decryption key, restart the application server."
	 */
	@DefaultStringValue("Could not decrypt URL token. The decryption key cached in the application server may be out of sync with the key in the keystore. To refresh the decryption key, restart the application server.")
	@Key("APNX-1-4213-001")
	String APNX_1_4213_001();

	/**
	 * Translated "Could not encrypt item of type {0}."
	 *
	 * @return translated "Could not encrypt item of type {0}."
	 */
	@DefaultStringValue("Could not encrypt item of type {0}.")
	@Key("APNX-1-4213-002")
	String APNX_1_4213_002();

	/**
	 * Translated "Could not decrypt item of type {0}."
	 *
	 * @return translated "Could not decrypt item of type {0}."
	 */
	@DefaultStringValue("Could not decrypt item of type {0}.")
	@Key("APNX-1-4213-003")
	String APNX_1_4213_003();

	/**
	 * Translated "Could not decrypt item of type {0}. Item prepared for server was not encrypted: {1}."
	 *
	 * @return translated "Could not decrypt item of type {0}. Item prepared for server was not encrypted: {1}."
	 */
	@DefaultStringValue("Could not decrypt item of type {0}. Item prepared for server was not encrypted: {1}.")
	@Key("APNX-1-4213-004")
	String APNX_1_4213_004();

	/**
	 * Translated "Could not encrypt item of type {0}. Item prepared for client was already encrypted: {1}."
	 *
	 * @return translated "Could not encrypt item of type {0}. Item prepared for client was already encrypted: {1}."
	 */
	@DefaultStringValue("Could not encrypt item of type {0}. Item prepared for client was already encrypted: {1}.")
	@Key("APNX-1-4213-005")
	String APNX_1_4213_005();

	/**
	 * Translated "The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}".
	 *
	 * @return translated "The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}"
	 */
	@DefaultStringValue("The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}")
	@Key("APNX-1-4214-001")
	String APNX_1_4214_001();

	/**
	 * Translated "The report [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 *
	 * @return translated "The report [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 */
	@DefaultStringValue("The report [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4214-002")
	String APNX_1_4214_002();

	/**
	 * Translated "Cannot create context for UI expression.  Reason: {0}"
	 *
	 * @return translated "Cannot create context for UI expression.  Reason: {0}"
	 */
	@DefaultStringValue("Cannot create context for UI expression.  Reason: {0}")
	@Key("APNX-1-4215-001")
	String APNX_1_4215_001();

	/**
	 * Translated "Cannot interpret context for UI expression.  Reason: {0}"
	 *
	 * @return translated "Cannot interpret context for UI expression.  Reason: {0}"
	 */
	@DefaultStringValue("Cannot interpret context for UI expression.  Reason: {0}")
	@Key("APNX-1-4215-002")
	String APNX_1_4215_002();

	/**
	 * Translated "{0} is a system type; converting system types to XML is not supported."
	 *
	 * @return translated "{0} is a system type; converting system types to XML is not supported."
	 */
	@DefaultStringValue("{0} is a system type; converting system types to XML is not supported.")
	@Key("APNX-1-4216-001")
	String APNX_1_4216_001();

	/**
	 * Translated "Converting {0} to JSON is not supported."
	 *
	 * @return translated "Converting {0} to JSON is not supported."
	 */
	@DefaultStringValue("Converting {0} to JSON is not supported.")
	@Key("APNX-1-4216-002")
	String APNX_1_4216_002();

	/**
	 * Translated "Expression not available"
	 *
	 * @return translated "Expression not available"
	 */
	@DefaultStringValue("Expression not available")
	@Key("APNX-1-4216-003")
	String APNX_1_4216_003();

	/**
	 * Translated "The External System [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 *
	 * @return translated "The External System [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 */
	@DefaultStringValue("The External System [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4217-001")
	String APNX_1_4217_001();

	/**
	 * Translated "Type Validation: {0}"
	 *
	 * @return translated "Type Validation: {0}"
	 */
	@DefaultStringValue("Type Validation: {0}")
	@Key("APNX-1-4218-000")
	String APNX_1_4218_000();

	/**
	 * Translated "The columns field of ColumnArrayLayout cannot be null."
	 *
	 * @return translated "The columns field of ColumnArrayLayout cannot be null."
	 */
	@DefaultStringValue("The columns field of ColumnArrayLayout cannot be null.")
	@Key("APNX-1-4218-001")
	String APNX_1_4218_001();

	/**
	 * Translated "The columns field of ColumnArrayLayout cannot be a list containing a null."
	 *
	 * @return translated "The columns field of ColumnArrayLayout cannot be a list containing a null."
	 */
	@DefaultStringValue("The columns field of ColumnArrayLayout cannot be a list containing a null.")
	@Key("APNX-1-4218-002")
	String APNX_1_4218_002();

	/**
	 * Translated "The contents field on a column layout cannot be null."
	 *
	 * @return translated "The contents field on a column layout cannot be null."
	 */
	@DefaultStringValue("The contents field on a column layout cannot be null.")
	@Key("APNX-1-4218-003")
	String APNX_1_4218_003();

	/**
	 * Translated "The contents field on a column layout cannot be a list containing a null. Invalid value at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot be a list containing a null. Invalid value at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot be a list containing a null. Invalid value at index {0}.")
	@Key("APNX-1-4218-004")
	String APNX_1_4218_004();

	/**
	 * Translated "The contents field on a column layout cannot contain a form layout. Received a form layout at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot contain a form layout. Received a form layout at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a form layout. Received a form layout at index {0}.")
	@Key("APNX-1-4218-005")
	String APNX_1_4218_005();

	/**
	 * Translated "The contents field on a column layout cannot contain a dashboard layout. Received a dashboard layout at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot contain a dashboard layout. Received a dashboard layout at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a dashboard layout. Received a dashboard layout at index {0}.")
	@Key("APNX-1-4218-006")
	String APNX_1_4218_006();

	/**
	 * Translated "The contents field on a column layout cannot contain a column layout. Received a column layout at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot contain a column layout. Received a column layout at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a column layout. Received a column layout at index {0}.")
	@Key("APNX-1-4218-007")
	String APNX_1_4218_007();

	/**
	 * Translated "The content field of SectionLayout cannot contain another SectionLayout at any depth."
	 *
	 * @return translated "The content field of SectionLayout cannot contain another SectionLayout at any depth."
	 */
	@DefaultStringValue("The content field of SectionLayout cannot contain another SectionLayout at any depth.")
	@Key("APNX-1-4218-008")
	String APNX_1_4218_008();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". Valid values for \"alignment\" are \"LEFT\", \"RIGHT\", \"CENTER\", or null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". Valid values for \"alignment\" are \"LEFT\", \"RIGHT\", \"CENTER\", or null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". Valid values for \"alignment\" are \"LEFT\", \"RIGHT\", \"CENTER\", or null.")
	@Key("APNX-1-4218-010")
	String APNX_1_4218_010();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" must not be empty or null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" must not be empty or null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" must not be empty or null.")
	@Key("APNX-1-4218-020")
	String APNX_1_4218_020();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" must not be null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" must not be null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" must not be null.")
	@Key("APNX-1-4218-021")
	String APNX_1_4218_021();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must not be null or less than 1 but was {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must not be null or less than 1 but was {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must not be null or less than 1 but was {1}.")
	@Key("APNX-1-4218-022")
	String APNX_1_4218_022();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"batchSize\" must not be null, 0, or less than -1, but was {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"batchSize\" must not be null, 0, or less than -1, but was {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"batchSize\" must not be null, 0, or less than -1, but was {1}.")
	@Key("APNX-1-4218-023")
	String APNX_1_4218_023();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\" and \"value\". All \"data\" arrays must not contain more items than the specified \"batchSize\", but \"batchSize\" was {1} and the largest column data array had {2} items."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\" and \"value\". All \"data\" arrays must not contain more items than the specified \"batchSize\", but \"batchSize\" was {1} and the largest column data array had {2} items."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\" and \"value\". All \"data\" arrays must not contain more items than the specified \"batchSize\", but \"batchSize\" was {1} and the largest column data array had {2} items.")
	@Key("APNX-1-4218-024")
	String APNX_1_4218_024();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"totalCount\". \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays, but \"totalCount\" was {1} and the largest column data array had {2} items."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"totalCount\". \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays, but \"totalCount\" was {1} and the largest column data array had {2} items."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"totalCount\". \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays, but \"totalCount\" was {1} and the largest column data array had {2} items.")
	@Key("APNX-1-4218-025")
	String APNX_1_4218_025();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\" and \"totalCount\". \"startIndex\" must not be greater than \"totalCount\", but \"startIndex\" was {1} and \"totalCount\" was {2}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\" and \"totalCount\". \"startIndex\" must not be greater than \"totalCount\", but \"startIndex\" was {1} and \"totalCount\" was {2}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\" and \"totalCount\". \"startIndex\" must not be greater than \"totalCount\", but \"startIndex\" was {1} and \"totalCount\" was {2}.")
	@Key("APNX-1-4218-026")
	String APNX_1_4218_026();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must be 1 if \"batchSize\" is -1 but was {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must be 1 if \"batchSize\" is -1 but was {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must be 1 if \"batchSize\" is -1 but was {1}.")
	@Key("APNX-1-4218-027")
	String APNX_1_4218_027();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\", \"totalCount\", and/or \"columns\". If \"batchSize\" is greater than or equal to \"totalCount\", then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\". \"startIndex\" was {1}, \"batchSize\" was {2}, \"totalCount\" was {3}, and the largest column data array had {4} items."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\", \"totalCount\", and/or \"columns\". If \"batchSize\" is greater than or equal to \"totalCount\", then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\". \"startIndex\" was {1}, \"batchSize\" was {2}, \"totalCount\" was {3}, and the largest column data array had {4} items."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\", \"totalCount\", and/or \"columns\". If \"batchSize\" is greater than or equal to \"totalCount\", then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\". \"startIndex\" was {1}, \"batchSize\" was {2}, \"totalCount\" was {3}, and the largest column data array had {4} items.")
	@Key("APNX-1-4218-028")
	String APNX_1_4218_028();

	/**
	 * Translated "A stacking component [label=\"{0}\"] has an invalid value for \"stacking\". \"stacking\" must be \"NONE\", \"NORMAL\", or null."
	 *
	 * @return translated "A stacking component [label=\"{0}\"] has an invalid value for \"stacking\". \"stacking\" must be \"NONE\", \"NORMAL\", or null."
	 */
	@DefaultStringValue("A stacking component [label=\"{0}\"] has an invalid value for \"stacking\". \"stacking\" must be \"NONE\", \"NORMAL\", or null.")
	@Key("APNX-1-4218-029")
	String APNX_1_4218_029();

	/**
	 * Translated "A line chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max."
	 *
	 * @return translated "A line chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max."
	 */
	@DefaultStringValue("A line chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max.")
	@Key("APNX-1-4218-030")
	String APNX_1_4218_030();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" can only be of type PagingInfo. Received {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" can only be of type PagingInfo. Received {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" can only be of type PagingInfo. Received {1}.")
	@Key("APNX-1-4218-031")
	String APNX_1_4218_031();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" can only be of type GridTextColumn or GridLinkColumn. Received {1} at index {2}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" can only be of type GridTextColumn or GridLinkColumn. Received {1} at index {2}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" can only be of type GridTextColumn or GridLinkColumn. Received {1} at index {2}.")
	@Key("APNX-1-4218-032")
	String APNX_1_4218_032();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". \"data\" can only be of type SafeLink or ProcessTaskLink. Received {2} at index {3}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". \"data\" can only be of type SafeLink or ProcessTaskLink. Received {2} at index {3}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". \"data\" can only be of type SafeLink or ProcessTaskLink. Received {2} at index {3}.")
	@Key("APNX-1-4218-033")
	String APNX_1_4218_033();

	/**
	 * Translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\". The array of images cannot be null."
	 *
	 * @return translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\". The array of images cannot be null."
	 */
	@DefaultStringValue("An image gallery component [label=\"{0}\"] has an invalid value for \"images\". The array of images cannot be null.")
	@Key("APNX-1-4218-035")
	String APNX_1_4218_035();

	/**
	 * Translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\" at index {1}. None of the values in \"images\" can be null."
	 *
	 * @return translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\" at index {1}. None of the values in \"images\" can be null."
	 */
	@DefaultStringValue("An image gallery component [label=\"{0}\"] has an invalid value for \"images\" at index {1}. None of the values in \"images\" can be null.")
	@Key("APNX-1-4218-036")
	String APNX_1_4218_036();

	/**
	 * Translated "The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"source\". \"source\" must not be null."
	 *
	 * @return translated "The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"source\". \"source\" must not be null."
	 */
	@DefaultStringValue("The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"source\". \"source\" must not be null.")
	@Key("APNX-1-4218-037")
	String APNX_1_4218_037();

	/**
	 * Translated "An image gallery component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, THUMBNAIL, SMALL, MEDIUM, LARGE, STANDARD, or null."
	 *
	 * @return translated "An image gallery component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, THUMBNAIL, SMALL, MEDIUM, LARGE, STANDARD, or null."
	 */
	@DefaultStringValue("An image gallery component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, THUMBNAIL, SMALL, MEDIUM, LARGE, STANDARD, or null.")
	@Key("APNX-1-4218-038")
	String APNX_1_4218_038();

	/**
	 * Translated "The image at index {1} of an image gallery component [label=\"{0}\"] has an invalid value for \"images\".  \"images\" must be of the type SafeImage or DocumentImage"
	 *
	 * @return translated "The image at index {1} of an image gallery component [label=\"{0}\"] has an invalid value for \"images\".  \"images\" must be of the type SafeImage or DocumentImage"
	 */
	@DefaultStringValue("The image at index {1} of an image gallery component [label=\"{0}\"] has an invalid value for \"images\".  \"images\" must be of the type SafeImage or DocumentImage")
	@Key("APNX-1-4218-039")
	String APNX_1_4218_039();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process task link [index={2}] has an invalid value for \"task\". \"task\" cannot be null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process task link [index={2}] has an invalid value for \"task\". \"task\" cannot be null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process task link [index={2}] has an invalid value for \"task\". \"task\" cannot be null.")
	@Key("APNX-1-4218-040")
	String APNX_1_4218_040();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A safe link [index={2}] has an invalid value for \"uri\". \"uri\" cannot be null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A safe link [index={2}] has an invalid value for \"uri\". \"uri\" cannot be null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A safe link [index={2}] has an invalid value for \"uri\". \"uri\" cannot be null.")
	@Key("APNX-1-4218-041")
	String APNX_1_4218_041();

	
	/**
	 * ConstantsWithLookup returns these strings as written, so the {0} index placeholder stays in
	 * the text for the caller to fill in. The lookup method name must match the method name, not
	 * the key.
	 */
	@DefaultStringValue("An array of components cannot contain a null. Invalid value at index {0}.")
	@Key("APNX-1-4218-042")
	String APNX_1_4218_042();

	@DefaultStringValue("An array of components cannot contain a form layout, dashboard layout, or column layout. Received a form layout at index {0}.")
	@Key("APNX-1-4218-043")
	String APNX_1_4218_043();

	@DefaultStringValue("An array of components cannot contain a form layout, dashboard layout, or column layout. Received a dashboard layout at index {0}.")
	@Key("APNX-1-4218-044")
	String APNX_1_4218_044();

	@DefaultStringValue("An array of components cannot contain a form layout, dashboard layout, or column layout. Received a column layout at index {0}.")
	@Key("APNX-1-4218-045")
	String APNX_1_4218_045();

	/**
	 * {0} is the received value and {1} is the index, so callers must pass arguments in that
	 * order.
	 */
	@DefaultStringValue("The contents field on a column layout may only contain components. Received {0} at index {1}.")
	@Key("APNX-1-4218-046")
	String APNX_1_4218_046();

	@DefaultStringValue("An array of components may only contain components.  Received {0} at index {1}.")
	@Key("APNX-1-4218-047")
	String APNX_1_4218_047();

	/**
	 * {0} appears twice, so a single argument fills both the expected-type slot and the
	 * received-type slot.
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a {0}. Received a {0} at index {1}.")
	@Key("APNX-1-4218-048")
	String APNX_1_4218_048();

	/**
	 * As above, the one {0} argument is used twice in the sentence.
	 */
	@DefaultStringValue("An array of components cannot contain a {0}. Received a {0} at index {1}.")
	@Key("APNX-1-4218-049")
	String APNX_1_4218_049();

	/**
	 * The three placeholders are the grid label, the link column label and the link index, in that
	 * order.
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process model link [index={2}] has an invalid value for \"processModel\". \"processModel\" cannot be null.")
	@Key("APNX-1-4218-050")
	String APNX_1_4218_050();

	/**
	 * The allowed sizes are listed only in the text; if the set of accepted sizes changes, this
	 * message must be updated to match.
	 */
	@DefaultStringValue("An image component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, TINY, SMALL, MEDIUM, LARGE, FIT, or GALLERY.")
	@Key("APNX-1-4218-051")
	String APNX_1_4218_051();

	/**
	 * This message and the bar chart one below differ only in the component name, so wording
	 * changes should be made to both.
	 */
	@DefaultStringValue("A column chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max.")
	@Key("APNX-1-4218-052")
	String APNX_1_4218_052();

	@DefaultStringValue("A bar chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max.")
	@Key("APNX-1-4218-053")
	String APNX_1_4218_053();

	@DefaultStringValue("An error occurred while applying the context for the {0} related action [identifier={1}]. Details: {2}")
	@Key("APNX-1-4219-001")
	String APNX_1_4219_001();

	@DefaultStringValue("System-Wide Secured Value for [attribute id {0}] can not be retrieved.")
	@Key("APNX-1-4220-001")
	String APNX_1_4220_001();

	@DefaultStringValue("User Secured Value for [attribute id {0}] can not be retrieved.")
	@Key("APNX-1-4220-002")
	String APNX_1_4220_002();

	@DefaultStringValue("An error occurred while accessing the per-user credentials from the Secure Credentials Store. The encryption key for {0} was not populated during login. See the documentation for proper configuration when using a custom authentication provider.")
	@Key("APNX-1-4221-001")
	String APNX_1_4221_001();

	@DefaultStringValue("The resource identified by this request is only capable of generating responses with characteristics not acceptable according to the request \"accept\" headers (Not Acceptable).")
	@Key("APNX-1-4222-001")
	String APNX_1_4222_001();

	@DefaultStringValue("A link component [label=\"{0}\"] has an invalid value for \"links\". The array of links cannot be null.")
	@Key("APNX-1-4223-001")
	String APNX_1_4223_001();

	@DefaultStringValue("A link component [label=\"{0}\"] has an invalid value for \"links\". The array of links cannot have null items.")
	@Key("APNX-1-4223-002")
	String APNX_1_4223_002();

	@DefaultStringValue("A link component [label=\"{0}\"] has an invalid value for \"links\". Link URI cannot be null.")
	@Key("APNX-1-4223-003")
	String APNX_1_4223_003();

	@DefaultStringValue("A checkbox component [label=\"{0}\"] has an invalid value for \"value\". The value array cannot contain null.")
	@Key("APNX-1-4224-002")
	String APNX_1_4224_002();

	/**
	 * Choice indexes in this text are 1-based, unlike the 0-based indexes used in Java.
	 */
	@DefaultStringValue("A checkbox component [label=\"{0}\"] has an invalid value for \"value\". A choice index is out of bounds.  Choice indexes must be between 1 and the number of choices in the choice array.")
	@Key("APNX-1-4224-003")
	String APNX_1_4224_003();

	@DefaultStringValue("A multiple dropdown component [label=\"{0}\"] has an invalid value for \"value\". The value array cannot contain null.")
	@Key("APNX-1-4224-011")
	String APNX_1_4224_011();

	@DefaultStringValue("A multiple dropdown component [label=\"{0}\"] has an invalid value for \"value\". A choice index is out of bounds.  Choice indexes must be between 1 and the number of choices in the choice array.")
	@Key("APNX-1-4224-012")
	String APNX_1_4224_012();

	@DefaultStringValue("A dropdown component [label=\"{0}\"] has an invalid value for \"value\". Value cannot be null if placeholder is also null.")
	@Key("APNX-1-4224-020")
	String APNX_1_4224_020();

	/**
	 * {1} is the rejected index and {2} is the upper bound; the lower bound of 1 is fixed in the
	 * text.
	 */
	@DefaultStringValue("A dropdown component [label=\"{0}\"] has an invalid value for \"value\". Choice index {1} is out of bounds. The choice index must be between 1 and {2}.")
	@Key("APNX-1-4224-021")
	String APNX_1_4224_021();

	@DefaultStringValue("A radio button component [label=\"{0}\"] has an invalid value for \"value\". The choice index is out of bounds.  The choice index must be between 1 and the number of choices in the choice array.")
	@Key("APNX-1-4224-030")
	String APNX_1_4224_030();

	@DefaultStringValue("A milestone component [label=\"{0}\"] has an invalid value for \"steps\". There must be at least two steps.")
	@Key("APNX-1-4224-040")
	String APNX_1_4224_040();

	/**
	 * {1} is the rejected active index and {2} is the step count, which is the top of the 1-based
	 * range.
	 */
	@DefaultStringValue("A milestone component [label=\"{0}\"] has an invalid value for \"active\". Invalid index: {1}. Valid range is 1 to {2}.")
	@Key("APNX-1-4224-041")
	String APNX_1_4224_041();

	@DefaultStringValue("The milestone [label=\"{0}\"] has an invalid value for \"links\". Supported types are: document download link, dynamic link, news entry link, process task link, record link, report link, start process link, and web link. Received: {1}.")
	@Key("APNX-1-4224-042")
	String APNX_1_4224_042();

	@DefaultStringValue("A milestone component [label=\"{0}\"] has an invalid value for \"links\".  A document link at [index={1}] has an invalid value for \"document\". \"document\" cannot be null.")
	@Key("APNX-1-4224-043")
	String APNX_1_4224_043();

	/**
	 * {1} is the links length and {2} is the steps length; swapping the two arguments would invert
	 * the reported comparison.
	 */
	@DefaultStringValue("The milestone [label=\"{0}\"] has an invalid value for \"links\". The links array must not be longer than the steps array, but links was length {1} and steps was length {2}.")
	@Key("APNX-1-4224-044")
	String APNX_1_4224_044();

	/**
	 * The text says invalid values fall back to "true", so whoever logs this message should apply
	 * that same default.
	 */
	@DefaultStringValue("The configuration value for [{0}] is invalid. Configuration value was [{1}]. Valid values are \"true\" and \"false\". Setting to \"true\".")
	@Key("APNX-1-4225-001")
	String APNX_1_4225_001();

	@DefaultStringValue("A button component [label={0}] has an invalid value for \"style\". Style can only be NORMAL, PRIMARY, SECONDARY, DESTRUCTIVE, LINK, or null. Received: {1}.")
	@Key("APNX-1-4226-001")
	String APNX_1_4226_001();

	@DefaultStringValue("A button layout component [label={0}] has an invalid value for \"primaryButtons\". The primaryButtons array cannot contain a null item.")
	@Key("APNX-1-4226-002")
	String APNX_1_4226_002();

	@DefaultStringValue("A button layout component [label={0}] has an invalid value for \"secondaryButtons\". The secondaryButtons array cannot contain a null item.")
	@Key("APNX-1-4226-003")
	String APNX_1_4226_003();

	@DefaultStringValue("The task may not exist or you may not have permission to view it.")
	@Key("APNX-1-4227-001")
	String APNX_1_4227_001();

	@DefaultStringValue("The Requested Task Is Not Available")
	@Key("APNX-1-4227-001.title")
	String APNX_1_4227_001_title();

	@DefaultStringValue("The task id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4228-001")
	String APNX_1_4228_001();

	@DefaultStringValue("The record id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4228-002")
	String APNX_1_4228_002();

	@DefaultStringValue("The process model id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4228-003")
	String APNX_1_4228_003();

	@DefaultStringValue("External system [key=\"{0}\"] does not exist\"")
	@Key("APNX-1-4229-001")
	String APNX_1_4229_001();

	@DefaultStringValue("Invalid attribute name detected in passwords.properties configuration")
	@Key("APNX-1-4229-002")
	String APNX_1_4229_002();

	@DefaultStringValue("This plug-in [{0}] is not registered to access secured values for the given external system key [{1}]. Check the external system's plug-ins list in the Administration Console.")
	@Key("APNX-1-4229-003")
	String APNX_1_4229_003();

	@DefaultStringValue("This plug-in [{0}] is not allowed to access the method [{1}]")
	@Key("APNX-1-4229-004")
	String APNX_1_4229_004();

	@DefaultStringValue("The attribute named [{0}] was not masked because no such attribute exists")
	@Key("APNX-1-4229-005")
	String APNX_1_4229_005();

	/**
	 * {1} appears twice, so the configured limit is passed once and printed in both places.
	 */
	@DefaultStringValue("A notification broadcast has been prevented because the number of recipients [{0}] would exceed the configured limit of [{1}]. Adjust conf.notifications.MAX_RECIPIENTS to a value greater than [{1}] as necessary for future notifications.")
	@Key("APNX-1-4230-001")
	String APNX_1_4230_001();

	@DefaultStringValue("A date component [label={0}] has an invalid value for \"value\". Value must be either a Date or Text.")
	@Key("APNX-1-4230-005")
	String APNX_1_4230_005();

	@DefaultStringValue("A datetime component [label={0}] has an invalid value for \"value\". Value must be either a DateTime or array of Text.")
	@Key("APNX-1-4230-006")
	String APNX_1_4230_006();

	/**
	 * The five arguments for the bar, column and line chart messages are label, field name,
	 * allowed types, received type and index. The pie chart message takes only four because it has
	 * no index.
	 */
	@DefaultStringValue("A bar chart component [label=\"{0}\"] has an invalid value for \"{1}\". Links can only be of type [{2}]. Received {3} at index {4}.")
	@Key("APNX-1-4231-001")
	String APNX_1_4231_001();

	@DefaultStringValue("A column chart component [label=\"{0}\"] has an invalid value for \"{1}\". Links can only be of type [{2}]. Received {3} at index {4}.")
	@Key("APNX-1-4231-002")
	String APNX_1_4231_002();

	@DefaultStringValue("A line chart component [label=\"{0}\"] has an invalid value for \"{1}\". Links can only be of type [{2}]. Received {3} at index {4}.")
	@Key("APNX-1-4231-003")
	String APNX_1_4231_003();

	@DefaultStringValue("A pie chart component [label=\"{0}\"] has an invalid value for \"{1}\". Link can only be of type [{2}]. Received {3}.")
	@Key("APNX-1-4231-004")
	String APNX_1_4231_004();

	@DefaultStringValue("You may not have permission to view the entry, or it may have been deleted.")
	@Key("APNX-1-4232-001")
	String APNX_1_4232_001();

	/**
	 * As with the task pair, the title is stored under a ".title" key next to the message of the
	 * same code.
	 */
	@DefaultStringValue("The Requested Entry Is Not Available")
	@Key("APNX-1-4232-001.title")
	String APNX_1_4232_001_title();

	@DefaultStringValue("A bulk group membership cache-clear has been prevented because the number of users [{0}] in group [{1}] would exceed the configured limit of [{2}].")
	@Key("APNX-1-4233-001")
	String APNX_1_4233_001();

	/**
	 * Unlike most messages here, {0} is the component kind and {1} is its label.
	 */
	@DefaultStringValue("A {0} component [label={1}] has an invalid value for \"refreshAfter\". Valid values are {2}.")
	@Key("APNX-1-4234-001")
	String APNX_1_4234_001();

	@DefaultStringValue("A {0} component [label=\"{1}\"] has an invalid value for \"labelPosition\". \"labelPosition\" must be null or one of the following values: \"ABOVE\", \"ADJACENT\", \"JUSTIFIED\", or \"COLLAPSED\".")
	@Key("APNX-1-4235-001")
	String APNX_1_4235_001();

	@DefaultStringValue("A {0} component [label=\"{1}\"] has an invalid value for \"height\". \"height\" must be unspecified or one of the following values: \"SHORT\", \"MEDIUM\", or \"TALL\". Received {2}.")
	@Key("APNX-1-4235-002")
	String APNX_1_4235_002();

	@DefaultStringValue("A radio button component [label=\"{0}\"] has an invalid value for \"choiceLayout\". Choice layout must be null or one of the following values: \"STACKED\" or \"COMPACT\". Received: \"{1}\".")
	@Key("APNX-1-4235-003")
	String APNX_1_4235_003();

	/**
	 * The two string literals are joined at compile time into one constant, which annotation
	 * values require.
	 */
	@DefaultStringValue("An unexpected error occurred while trying to initialize storage location for file attachments. "
			+ "The Corvala application will fail to deploy.")
	@Key("APNX-1-4236-001")
	String APNX_1_4236_001();

	@DefaultStringValue("An unexpected error occurred while trying to initialize storage location for user cover photos. "
			+ "The Corvala application will fail to deploy.")
	@Key("APNX-1-4236-002")
	String APNX_1_4236_002();

	@DefaultStringValue("An unexpected error occurred while trying to initialize storage location for system record types. "
			+ "The Corvala application will fail to deploy.")
	@Key("APNX-1-4236-003")
	String APNX_1_4236_003();

	@DefaultStringValue("An error has ocurred when trying to convert the item.")
	@Key("APNX-1-4237-000")
	String APNX_1_4237_000();

	@DefaultStringValue("You do not have sufficient permission to convert this item.")
	@Key("APNX-1-4237-001")
	String APNX_1_4237_001();

	@DefaultStringValue("The item you are trying to convert does not exist or has been deleted.")
	@Key("APNX-1-4237-002")
	String APNX_1_4237_002();

	@DefaultStringValue("The version of the item you are trying to convert is invalid.")
	@Key("APNX-1-4237-003")
	String APNX_1_4237_003();

	@DefaultStringValue("The item cannot be converted due to a rule input of an invalid type.")
	@Key("APNX-1-4237-004")
	String APNX_1_4237_004();

	@DefaultStringValue("The rule you are trying to access does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4238-001")
	String APNX_1_4238_001();

	@DefaultStringValue("The folder you are trying to save the rule into does not exist, has been deleted, or you do not have sufficient privileges to access it.")
	@Key("APNX-1-4238-002")
	String APNX_1_4238_002();

	@DefaultStringValue("The rule identifier cannot be empty.")
	@Key("APNX-1-4238-003")
	String APNX_1_4238_003();

	@DefaultStringValue("You do not have permission to save a new version of this rule.")
	@Key("APNX-1-4238-004")
	String APNX_1_4238_004();

	@DefaultStringValue("You cannot save to this folder")
	@Key("APNX-1-4238-005")
	String APNX_1_4238_005();

	@DefaultStringValue("The rule name: \"{0}\" is not unique.")
	@Key("APNX-1-4238-006")
	String APNX_1_4238_006();

	@DefaultStringValue("The content {0} has expired.")
	@Key("APNX-1-4238-007")
	String APNX_1_4238_007();

	/**
	 * The concatenation forms a single default string, and {0} is the duplicate uuid.
	 */
	@DefaultStringValue("The rule uuid is not unique. "
			+ "There is already a rule with uuid {0}.")
	@Key("APNX-1-4238-008")
	String APNX_1_4238_008();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". \"identifiers\" must not be null unless \"readOnly\" is true.")
	@Key("APNX-1-4239-001")
	String APNX_1_4239_001();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". None of the values in \"identifiers\" can be null.")
	@Key("APNX-1-4239-002")
	String APNX_1_4239_002();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". \"identifiers\" must not contain more items than the specified \"batchSize\".")
	@Key("APNX-1-4239-003")
	String APNX_1_4239_003();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". \"identifiers\" can only be of type List of Integer or List of Text. Received {1}.")
	@Key("APNX-1-4239-004")
	String APNX_1_4239_004();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". The length of \"identifiers\" must be the same as the number of rows.")
	@Key("APNX-1-4239-005")
	String APNX_1_4239_005();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"selected\". None of the values in \"selected\" can be null.")
	@Key("APNX-1-4239-006")
	String APNX_1_4239_006();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"selected\". \"selected\" can only be of type List of Integer or List of Text. Received {1}.")
	@Key("APNX-1-4239-007")
	String APNX_1_4239_007();

	@DefaultStringValue("A grid layout column [label=\"{0}\"] has an invalid value for \"component\". \"component\" contains an array, but only single components are supported within a column.")
	@Key("APNX-1-4239-008")
	String APNX_1_4239_008();

	@DefaultStringValue("A grid layout column [label=\"{0}\"] has an invalid value for \"component\". \"component\" contains a component that is not supported in the grid layout.")
	@Key("APNX-1-4239-009")
	String APNX_1_4239_009();

	@DefaultStringValue("A grid layout column [label=\"{0}\"] has an invalid value for \"component\". \"component\" must be a component, but received {1}.")
	@Key("APNX-1-4239-010")
	String APNX_1_4239_010();

	@DefaultStringValue("The content field of ExprDesignerHeader cannot be null.")
	@Key("APNX-1-4240-001")
	String APNX_1_4240_001();

	/**
	 * The placeholder indexes are not in reading order: {1} is the image index and {0} is the
	 * gallery label.
	 */
	@DefaultStringValue("The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"document\". \"document\" must not be null.")
	@Key("APNX-1-4241-001")
	String APNX_1_4241_001();

	@DefaultStringValue("The content id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4241-002")
	String APNX_1_4241_002();

	/**
	 * Here the order is reversed from the gallery message: {0} is the image index, {1} is the
	 * label and {2} is the received link.
	 */
	@DefaultStringValue("The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". " +
			"The link must be a scalar value. Received: {2}")
	@Key("APNX-1-4241-003")
	String APNX_1_4241_003();

	/**
	 * Same argument order as the message above, so the two can share one call pattern.
	 */
	@DefaultStringValue("The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". " +
			"Supported types are: document download link, dynamic link, process task link, record link, report link, start process link, and web link. Received: {2}")
	@Key("APNX-1-4241-004")
	String APNX_1_4241_004();

  /**
   * The Key annotation ties this method to the hyphenated error code used in the localized
   * property files. The method name is the same code with underscores, because hyphens are not
   * legal in Java identifiers. Keep the two in step when adding entries. {0} is the image index
   * and {1} is the component label.
   */
  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + "Thumbnail images cannot have a link.")
  @LocalizableResource.Key("APNX-1-4241-005")
  String APNX_1_4241_005();

  /**
   * The continuation begins with a space while the first part already ends with one, so the
   * default text contains a double space. Translations keyed by the same code are separate and may
   * differ.
   */
  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + " A document link has an invalid value for \"document\". \"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4241-006")
  String APNX_1_4241_006();

  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + " A process task link has an invalid value for \"task\". \"task\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4241-007")
  String APNX_1_4241_007();

  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + " A safe link has an invalid value for \"uri\". \"uri\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4241-008")
  String APNX_1_4241_008();

  /**
   * This list allows THUMBNAIL and has no TINY or GALLERY. APNX-1-4241-012 lists a different set
   * for the same situation. A caller picks whichever code matches the sizes it validates, so keep
   * the two lists in step with their checks.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has an invalid value for \"size\". "
          + " When included inside a grid layout component, \"size\" can only be "
          + "\"ICON\", \"THUMBNAIL\", \"SMALL\", \"MEDIUM\", \"LARGE\", or null but was {1}.")
  @LocalizableResource.Key("APNX-1-4241-009")
  String APNX_1_4241_009();

  /**
   * {1} is the actual image count. The rule stated here is that exactly one image is allowed
   * inside a grid layout.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has an invalid value for \"images\". "
          + " When included inside a grid layout component, the count of \"images\" "
          + "must be 1, but was {1}.")
  @LocalizableResource.Key("APNX-1-4241-010")
  String APNX_1_4241_010();

  /**
   * Five arguments, in this order: grid label, column number, first image size, offending row,
   * offending size.
   */
  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid content in column number {1}. All image fields "
          + "contained in the same grid layout column must have the same size. The first image "
          + "field in this column has a size of {2} but the image field in row {3} has a "
          + "size of {4}.")
  @LocalizableResource.Key("APNX-1-4241-011")
  String APNX_1_4241_011();

  /**
   * Size list for the newer size set, including TINY and GALLERY. Compare APNX-1-4241-009.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has an invalid value for \"size\". "
          + "When included inside a grid layout component, \"size\" can only be "
          + "\"ICON\", \"TINY\", \"SMALL\", \"MEDIUM\", \"LARGE\", \"GALLERY\", or null but was {1}.")
  @LocalizableResource.Key("APNX-1-4241-012")
  String APNX_1_4241_012();

  @DefaultStringValue(
      "An AnyLinkField component [label=\"{0}\"] has an invalid value for \"links\". "
          + "The array of links cannot have null items.")
  @LocalizableResource.Key("APNX-1-4242-001")
  String APNX_1_4242_001();

  /**
   * {1} is the allowed type list and {2} is the received type, both supplied as text by the
   * caller. {3} is the index.
   */
  @DefaultStringValue(
      "An AnyLinkField component [label=\"{0}\"] has an invalid value for \"links\". "
          + "Links can only be of type {1}. Received {2} at index {3}.")
  @LocalizableResource.Key("APNX-1-4242-002")
  String APNX_1_4242_002();

  /**
   * The 4243 group is the "document cannot be null" message, one per host component. Each code
   * names a different component, so callers must choose the code for their own component rather
   * than reuse one.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-001")
  String APNX_1_4243_001();

  /**
   * The placeholders used here are {0} and {2}. Callers must supply arguments at those positions.
   */
  @DefaultStringValue(
      "A link component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-002")
  String APNX_1_4243_002();

  @DefaultStringValue(
      "A bar chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-003")
  String APNX_1_4243_003();

  @DefaultStringValue(
      "A column chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-004")
  String APNX_1_4243_004();

  @DefaultStringValue(
      "A line chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-005")
  String APNX_1_4243_005();

  @DefaultStringValue(
      "A pie chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-006")
  String APNX_1_4243_006();

  /**
   * This message takes no arguments. The rich text item is not identified by label.
   */
  @DefaultStringValue(
      "A rich text item has an invalid value for \"link\". "
          + "A document link has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-007")
  String APNX_1_4243_007();

  /**
   * Menu layouts are identified by headerText rather than label. {1} is the link index.
   */
  @DefaultStringValue(
      "A menu layout component [headerText=\"{0}\"] has an invalid value for \"contents\". "
          + "A document link [index={1}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-008")
  String APNX_1_4243_008();

  @DefaultStringValue(
      "A picker field component [label=\"{0}\"] has an invalid value for \"selectedLinks\". "
          + "A document link [index={1}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-009")
  String APNX_1_4243_009();

  /**
   * The allowed link types are fixed in the text here rather than passed in as in APNX-1-4242-002.
   * Changing the accepted types means editing this string and its translations.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A text column [label=\"{1}\"] has an invalid value for \"links\". "
          + "\"links\" can only be of type DynamicLink, ProcessTaskLink, RecordLink or "
          + "SafeLink. Received {2} at index {3}.")
  @LocalizableResource.Key("APNX-1-4244-001")
  String APNX_1_4244_001();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A text column [label=\"{1}\"] has an invalid value for \"links\". "
          + "A process task link [index={2}] has an invalid value for \"task\". "
          + "\"task\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4244-002")
  String APNX_1_4244_002();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A text column [label=\"{1}\"] has an invalid value for \"links\". "
          + "A safe link [index={2}] has an invalid value for \"uri\". "
          + "\"uri\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4244-003")
  String APNX_1_4244_003();

  /**
   * Takes no arguments. The same text covers both misuse cases of bind.
   */
  @DefaultStringValue(
      "The bind function may only be used to set variables defined in the load function. "
          + "Additionally, any variable using the bind function may not be "
          + "used to define a local variable in the a!localVariables function.")
  @LocalizableResource.Key("APNX-1-4245-001")
  String APNX_1_4245_001();

  /**
   * Plural form: {0} is a list of variable names and {1} is the detail text. APNX-1-4245-003 is
   * the single-variable form.
   */
  @DefaultStringValue(
      "An error occurred while attempting to store into the following variables: {0}. "
          + "Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-002")
  String APNX_1_4245_002();

  @DefaultStringValue(
      "An error occurred while attempting to store into variable {0}.  Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-003")
  String APNX_1_4245_003();

  @DefaultStringValue(
      "Invalid parameter: function \"bind\" does not allow a bound variable as the value for the "
          + "\"get\" parameter.  Incorrect variable found: {0}")
  @LocalizableResource.Key("APNX-1-4245-004")
  String APNX_1_4245_004();

  /**
   * The get and set messages differ only in the parameter name. Keep them parallel when editing.
   */
  @DefaultStringValue(
      "There was an error evaluating the \"get\" parameter of the \"bind\" function for variable "
          + "{0}. "
          + "Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-005")
  String APNX_1_4245_005();

  @DefaultStringValue(
      "There was an error evaluating the \"set\" parameter of the \"bind\" function for variable "
          + "{0}. "
          + "Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-006")
  String APNX_1_4245_006();

  /**
   * {0} names the party that will lack Secure Credential Store access. 001 covers an empty key
   * being returned and 002 covers an exception while reading it.
   */
  @DefaultStringValue(
      "Empty SCS key returned. {0} will not be able to access Secure Credential Store.")
  @LocalizableResource.Key("APNX-1-4246-001")
  String APNX_1_4246_001();

  @DefaultStringValue("Exception getting SCS key from Authentication object. " +
      "{0} will not be able to access Secure Credential Store.")
  @LocalizableResource.Key("APNX-1-4246-002")
  String APNX_1_4246_002();

  /**
   * The wording deliberately does not say which of the three causes applies. It takes no
   * arguments.
   */
  @DefaultStringValue("The page you are trying to access does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @LocalizableResource.Key("APNX-1-4247-001")
  String APNX_1_4247_001();

  @DefaultStringValue("Exception creating root folder for custom branding configuration images.")
  @LocalizableResource.Key("APNX-1-4248-001")
  String APNX_1_4248_001();

  @DefaultStringValue("Exception creating content object for custom branding configuration image. File: {0}")
  @LocalizableResource.Key("APNX-1-4248-002")
  String APNX_1_4248_002();

  @DefaultStringValue(
      "A selectable item list component has an invalid value for \"choices\". "
          + "\"choices\" must be non null and not empty.")
  @LocalizableResource.Key("APNX-1-4249-001")
  String APNX_1_4249_001();

  /**
   * States the allowed range for "value" as 0 up to the number of choices. Whether the upper bound
   * is inclusive depends on the validating code, not on this text.
   */
  @DefaultStringValue(
      "A selectable item list component has an invalid value for \"value\". "
          + "\"value\" must be between 0 and the number of choices in the \"choices\" array.")
  @LocalizableResource.Key("APNX-1-4249-002")
  String APNX_1_4249_002();

  /**
   * {0} is the child node type and {1} is the parent type. Note that the child comes first.
   */
  @DefaultStringValue(
      "Illegal child node of type {0} found in parent of type {1}")
  @LocalizableResource.Key("APNX-1-4250-001")
  String APNX_1_4250_001();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"headers\". "
          + "There can only be one row of headers.")
  @LocalizableResource.Key("APNX-1-4251-001")
  String APNX_1_4251_001();

  /**
   * {1} is the row index, {2} is the actual component count, and {3} is the expected count, which
   * is the number of header cells.
   */
  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"rows\". "
          + "Every row layout must have the same number of components and it must match the number of "
          + "header cells. The row at index {1} has {2} component(s). Expected: {3} component(s).")
  @LocalizableResource.Key("APNX-1-4251-002")
  String APNX_1_4251_002();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"rows\". "
          + "A row layout is expected for each row.")
  @LocalizableResource.Key("APNX-1-4251-003")
  String APNX_1_4251_003();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"rows\". "
          + "The row layout at index {1} contains a component that is not supported in the grid layout.")
  @LocalizableResource.Key("APNX-1-4251-004")
  String APNX_1_4251_004();

  /**
   * Same layout as APNX-1-4251-002, but comparing row type ids instead of component counts.
   */
  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid type for \"rows\". "
          + "Every row layout must have the same type id. The row at index {1} has id type {2}. Expected: {3}.")
  @LocalizableResource.Key("APNX-1-4251-005")
  String APNX_1_4251_005();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] contains an invalid value for \"columnConfigs\". "
          + "The grid layout column config at index {1} has an invalid value for \"width\". "
          + "\"width\" must be null or one of the following values: \"DISTRIBUTE\", or \"NARROW\".")
  @LocalizableResource.Key("APNX-1-4251-006")
  String APNX_1_4251_006();

  /**
   * The THUMBNAIL and GALLERY variants (007 and 009) differ only in the size name. There is one
   * code per disallowed size.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has a size of THUMBNAIL but is in a column of width "
          + "NARROW.  Only images of size ICON are allowed in columns with a width of NARROW.")
  @LocalizableResource.Key("APNX-1-4251-007")
  String APNX_1_4251_007();

  @DefaultStringValue(
      "A rich text item in a rich text display component [label=\"{0}\"] has an invalid value for \"style\". "
          + "Header styles cannot be used within a grid layout.")
  @LocalizableResource.Key("APNX-1-4251-008")
  String APNX_1_4251_008();

  @DefaultStringValue(
      "An image component [label=\"{0}\"] has a size of GALLERY but is in a column of width "
          + "NARROW.  Only images of size ICON are allowed in columns with a width of NARROW.")
  @LocalizableResource.Key("APNX-1-4251-009")
  String APNX_1_4251_009();

  /**
   * The 4252 group reports follower failures. Several variants fix the field name as Followers or
   * Followees in the text, while others take it as {1}.
   */
  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more groups specified for the {1} input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-001")
  String APNX_1_4252_001();

  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified or one or more users belonging to a group specified "
      + "for the {1} input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-002")
  String APNX_1_4252_002();

  @DefaultStringValue("One or more users or groups specified for the {0} input field are invalid. "
      + "Invalid usernames: {1}. Invalid group ids: {2}. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-003")
  String APNX_1_4252_003();

  @DefaultStringValue("One or more users specified or belonging to a group specified "
      + "for the Followers input field does not have sufficient privileges to view one or "
      + "more users specified or belonging to a group specified for the "
      + "Followees input field. These Followers were not added.")
  @LocalizableResource.Key("APNX-1-4252-004")
  String APNX_1_4252_004();

  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified or one or more users belonging to a group specified "
      + "for the Followers input field. These Followers were not added.")
  @LocalizableResource.Key("APNX-1-4252-005")
  String APNX_1_4252_005();

  /**
   * Combines the texts of 005 and 004 for when both conditions hold. Edits to either of those
   * should be mirrored here.
   */
  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified or one or more users belonging to a group specified "
      + "for the Followers input field. These Followers were not added. "
      + "Additionally, one or more users specified or belonging to a group specified "
      + "for the Followers input field does not have sufficient privileges to view "
      + "one or more users specified or belonging to a group specified for the "
      + "Followees input field. These Followers were not added.")
  @LocalizableResource.Key("APNX-1-4252-006")
  String APNX_1_4252_006();

  /**
   * Same text as APNX-1-4252-107. They are separate keys, so each can be translated or changed
   * independently.
   */
  @DefaultStringValue("The user {0} has been deactivated and cannot complete this action. "
      + "No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-007")
  String APNX_1_4252_007();

  /**
   * The 1xx and 2xx codes reuse the numbering pattern of the 00x codes under different keys. 102
   * mirrors 002 but mentions users only.
   */
  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified for the {1} input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-102")
  String APNX_1_4252_102();

  @DefaultStringValue("The user {0} has been deactivated and cannot complete this action. "
      + "No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-107")
  String APNX_1_4252_107();

  @DefaultStringValue("The user {0} does not have sufficient privileges to edit "
      + "one or more users specified for the Followers input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-201")
  String APNX_1_4252_201();

  /**
   * {0} appears twice and is the same property name both times. A single argument fills both
   * places.
   */
  @DefaultStringValue(
      "A master detail layout component has an invalid value for \"{0}\". "
          + "\"{0}\" must be non null.")
  @LocalizableResource.Key("APNX-1-4253-001")
  String APNX_1_4253_001();

  @DefaultStringValue("An error occurred while attempting to create an external system [identifier={0}]. Details: {1}")
  @LocalizableResource.Key("APNX-1-4254-001")
  String APNX_1_4254_001();

  @DefaultStringValue("An error occurred while attempting to update an external system [identifier={0}]. Details: {1}")
  @LocalizableResource.Key("APNX-1-4254-002")
  String APNX_1_4254_002();

  /**
   * Plural form: {0} is a list of identifiers, unlike create and update.
   */
  @DefaultStringValue("An error occurred while attempting to delete external systems [identifiers={0}]. Details: {1}")
  @LocalizableResource.Key("APNX-1-4254-003")
  String APNX_1_4254_003();

  @DefaultStringValue("User does not have sufficient privileges.")
  @LocalizableResource.Key("APNX-1-4254-004")
  String APNX_1_4254_004();

  /**
   * {0} is the expected key and {1} is the key actually provided.
   */
  @DefaultStringValue("The given expression must test the connection using the key [{0}]. Instead, the key [{1}] was provided.")
  @LocalizableResource.Key("APNX-1-4254-005")
  String APNX_1_4254_005();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"data\". "
          + "The array of images cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-001")
  String APNX_1_4255_001();

  /**
   * The argument order is reversed compared with the 4241 image messages. Here {0} is the grid
   * label and {1} is the image index.
   */
  @DefaultStringValue(
      "The image at index {1} of an grid [label=\"{0}\"] has an invalid value for \"data\". "
          + " \"data\" must be of the type SafeImage or DocumentImage.")
  @LocalizableResource.Key("APNX-1-4255-002")
  String APNX_1_4255_002();

  @DefaultStringValue(
      "The image at index {1} in an grid component [label=\"{0}\"] has an invalid value for \"document\". "
          + " \"document\" must not be null.")
  @LocalizableResource.Key("APNX-1-4255-003")
  String APNX_1_4255_003();

  @DefaultStringValue(
      "The image at index {1} in an grid component [label=\"{0}\"] has an invalid value for \"source\". "
          + " \"source\" must not be null.")
  @LocalizableResource.Key("APNX-1-4255-004")
  String APNX_1_4255_004();

  /**
   * Allows only THUMBNAIL, ICON or null. Compare APNX-1-4255-012, which lists the newer size set
   * for image columns.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"size\". "
          + "Size can only be THUMBNAIL, ICON, or null.")
  @LocalizableResource.Key("APNX-1-4255-005")
  String APNX_1_4255_005();

  /**
   * {3} is the received value, shown as text. This check covers non-scalar links, while 007 covers
   * a scalar of an unsupported type.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "The image at index {2} has an invalid value for \"link\". The link must be a "
          + "scalar value. Received: {3}")
  @LocalizableResource.Key("APNX-1-4255-006")
  String APNX_1_4255_006();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "The image at index {2} has an invalid value for \"link\". Supported types are: document download link, "
          + "dynamic link, process task link, record link, and web link. Received: {3}")
  @LocalizableResource.Key("APNX-1-4255-007")
  String APNX_1_4255_007();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "The image at index {2} has an invalid value for \"link\". Thumbnail images cannot have a link.")
  @LocalizableResource.Key("APNX-1-4255-008")
  String APNX_1_4255_008();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-009")
  String APNX_1_4255_009();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "A process task link [index={2}] has an invalid value for \"task\". "
          + "\"task\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-010")
  String APNX_1_4255_010();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "A safe link [index={2}] has an invalid value for \"uri\". "
          + "\"uri\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-011")
  String APNX_1_4255_011();

  @DefaultStringValue(
      "A grid image column [label=\"{0}\"] has an invalid value for \"size\". "
          + "Size can only be \"ICON\", \"GALLERY\", \"TINY\", \"SMALL\", \"MEDIUM\", \"LARGE\", or null but was {1}.")
  @LocalizableResource.Key("APNX-1-4255-012")
  String APNX_1_4255_012();

  @DefaultStringValue("A UserSummary component can only be used in a User record view.")
  @LocalizableResource.Key("APNX-1-4256-001")
  String APNX_1_4256_001();

  /**
   * {0} is the component type name, so one message serves several components. {2} is the rejected
   * align value.
   */
  @DefaultStringValue("A {0} component [label=\"{1}\"] has an invalid value for \"align\". "
      + "\"align\" must be null or one of the following values: \"LEFT\", \"CENTER\", or \"RIGHT\". Received \"{2}\"")
  @LocalizableResource.Key("APNX-1-4257-001")
  String APNX_1_4257_001();

  @DefaultStringValue("The specified designer object does not exist [type={0}, id={1}].")
  @LocalizableResource.Key("APNX-1-4258-001")
  String APNX_1_4258_001();

  @DefaultStringValue("Type not supported for impact analysis [type={0}].")
  @LocalizableResource.Key("APNX-1-4258-002")
  String APNX_1_4258_002();

  @DefaultStringValue("An error was encountered while processing your request")
  @LocalizableResource.Key("APNX-1-4259-001")
  String APNX_1_4259_001();

  /**
   * The key carries a ".title" suffix, so the method name cannot simply mirror the key. It pairs
   * with APNX-1-4259-001 as the heading for that body text.
   */
  @DefaultStringValue("Could Not Retrieve Record View")
  @LocalizableResource.Key("APNX-1-4259-001.title")
  String APNX_1_4259_001_title();

  @DefaultStringValue("Failed to encrypt.")
  @LocalizableResource.Key("APNX-1-4260-001")
  String APNX_1_4260_001();

  @DefaultStringValue("Failed to decrypt. Only values of type 'Encrypted Text' can be decrypted.")
  @Key("APNX-1-4260-002")
  String APNX_1_4260_002();

  /**
   * {0} is the plug-in identifier. The double space before "Check" is part of the stored text, and
   * translations keyed to it will not notice if it changes.
   */
  @DefaultStringValue("This plug-in [{0}] is not registered to access the encryption/decryption API.  Check the Plug-ins page in the Administration Console.")
  @Key("APNX-1-4260-003")
  String APNX_1_4260_003();

  @DefaultStringValue("The data store entity does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4261-001")
  String APNX_1_4261_001();

  @DefaultStringValue("An error occurred while retrieving the data. Details: {0}")
  @Key("APNX-1-4261-002")
  String APNX_1_4261_002();

  @DefaultStringValue("A fatal error occurred when importing system packages: {0}")
  @Key("APNX-1-4262-001")
  String APNX_1_4262_001();

  @DefaultStringValue("An error occurred converting a value to ecore. {0} [value={1}]")
  @Key("APNX-1-4263-000")
  String APNX_1_4263_000();

  @DefaultStringValue("Duplicate field encountered during direct value conversion to ecore. The problematic data type is: [{0}]; the duplicate fields are named: [{1}]. Resolve this issue by replacing the data type with a new version from an XSD that does not have duplicate field names or by defining a new version in the data type designer interface.")
  @Key("APNX-1-4263-001")
  String APNX_1_4263_001();

  @DefaultStringValue("An error occurred converting a value from ecore. {0} [value={1}]")
  @Key("APNX-1-4264-000")
  String APNX_1_4264_000();

  @DefaultStringValue("Duplicate field encountered during direct value conversion from ecore. The problematic data type is: [{0}]; the duplicate fields are named: [{1}]. Resolve this issue by replacing the data type with a new version from an XSD that does not have duplicate field names or by defining a new version in the data type designer interface.")
  @Key("APNX-1-4264-001")
  String APNX_1_4264_001();

  @DefaultStringValue("The object you are trying to access does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4265-001")
  String APNX_1_4265_001();

  @DefaultStringValue("Unable to encrypt URL for UUID {0}")
  @Key("APNX-1-4265-002")
  String APNX_1_4265_002();

  @DefaultStringValue("Unable to encrypt URL for ID {0}")
  @Key("APNX-1-4265-003")
  String APNX_1_4265_003();

  /**
   * Indices in this group are positions in the "nodes" array as the caller reports them. Keep the
   * argument order in the trailing note; translations rely on {0} being the label and {1} the
   * index.
   */
  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} is not in the \"children\" array of its immediate ancestor.") //argument0: hierarchy component label, argument1: node index
  @Key("APNX-1-4266-001")
  String APNX_1_4266_001();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has a null or empty \"id\".") //argument0: hierarchy component label, argument1: node index
  @Key("APNX-1-4266-002")
  String APNX_1_4266_002();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has a duplicate \"id\". Received: {2}.") //argument0: hierarchy component label, argument1: node index, argument2: node id
  @Key("APNX-1-4266-003")
  String APNX_1_4266_003();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has an invalid value for \"image\". Supported types are: safe image or document image. Received: {2}") //argument0: hierarchy component label, argument1: node index, argument2: node image
  @Key("APNX-1-4266-004")
  String APNX_1_4266_004();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has a null or empty \"name\".") //argument0: hierarchy component label, argument1: node index
  @Key("APNX-1-4266-005")
  String APNX_1_4266_005();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has an invalid value for \"link\". Supported types are: document download link, dynamic link, process task link, record link, and web link. Received: {2}") //argument0: hierarchy component label, argument1: node index, argument2: node link
  @Key("APNX-1-4266-006")
  String APNX_1_4266_006();

  /**
   * From here to 011 the codes are the child-level twins of 002 to 006. Each takes one extra
   * argument, so the value that was {2} moves to {3}. Callers switching between a top-level and a
   * child-level message must shift their arguments too.
   */
  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has a null or empty \"id\".") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index
  @Key("APNX-1-4266-007")
  String APNX_1_4266_007();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has a duplicate \"id\" at the same level. Received: {3}.") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index, argument3: node id
  @Key("APNX-1-4266-008")
  String APNX_1_4266_008();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has an invalid value for \"image\". Supported types are: safe image or document image. Received: {3}") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index, argument3: node image
  @Key("APNX-1-4266-009")
  String APNX_1_4266_009();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has a null or empty \"name\".") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index
  @Key("APNX-1-4266-010")
  String APNX_1_4266_010();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has an invalid value for \"link\". Supported types are: document download link, dynamic link, process task link, record link, and web link. Received: {3}") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index, argument3: child node link
  @Key("APNX-1-4266-011")
  String APNX_1_4266_011();

  /**
   * The listed layouts TREE and COLUMNS are plain text here. Adding a layout elsewhere does not
   * update this message.
   */
  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"layout\". Supported types are: TREE or COLUMNS. Received: {1}") //argument0: hierarchy component label, argument1: layout
  @Key("APNX-1-4266-012")
  String APNX_1_4266_012();

  @DefaultStringValue("A menu layout component [headerText=\"{0}\"] has an invalid value for \"contents\". The array of contents cannot have null items.") //argument0: menu layout component headerText
  @Key("APNX-1-4267-001")
  String APNX_1_4267_001();

   /**
    * {1} is expected to be the whole list of supported types rendered as one string, not one type.
    * {3} is the position within "contents".
    */
   @DefaultStringValue("A menu layout component [headerText=\"{0}\"] has an invalid value for \"contents\". Contents can only be of type {1}. Received {2} at index {3}.") //argument0: menu layout component headerText, argument1: array of supported types, argument2: type received, argument3: index of item in the contents array
  @Key("APNX-1-4267-002")
  String APNX_1_4267_002();

  @DefaultStringValue("A MenuLayout component [headerText=\"{0}\"] has specified divider indices but no contents.") //argument0: menu layout component headerText
  @Key("APNX-1-4267-003")
  String APNX_1_4267_003();

  /**
   * The rule stated to users is index < item count. For example, with 3 items, index 3 is rejected
   * and 0 to 2 are allowed.
   */
  @DefaultStringValue("A MenuLayout component [headerText=\"{0}\"] has an invalid divider index ({1}). Divider indices must be less than the number of items in the component.") //argument0: menu layout component headerText, argument1: invalid divider index value
  @Key("APNX-1-4267-004")
  String APNX_1_4267_004();

  @DefaultStringValue("An error occurred while attempting to create an application. Details: {0}")
  @Key("APNX-1-4268-001")
  String APNX_1_4268_001();

  @DefaultStringValue("An error occurred while setting the URL identifier for an application [identifier={0}].")
  @Key("APNX-1-4268-002")
  String APNX_1_4268_002();

  @DefaultStringValue("The uploaded file is invalid")
  @Key("APNX-1-4268-003")
  String APNX_1_4268_003();

  @DefaultStringValue("You do not have sufficient privileges to add objects to this application")
  @Key("APNX-1-4268-004")
  String APNX_1_4268_004();

  @DefaultStringValue("The application [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4268-005")
  String APNX_1_4268_005();

  @DefaultStringValue("There was an error adding objects to the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-006")
  String APNX_1_4268_006();

  @DefaultStringValue("An error occurred while retrieving the list of missing dependencies. Please try again.")
  @Key("APNX-1-4268-007")
  String APNX_1_4268_007();

  @DefaultStringValue("Action failed: Object does not exist")
  @Key("APNX-1-4268-008")
  String APNX_1_4268_008();

  @DefaultStringValue("Action failed: Permission denied")
  @Key("APNX-1-4268-009")
  String APNX_1_4268_009();

  @DefaultStringValue("A feed could not be created because one or more provided arguments are invalid. Details: {0}")
  @Key("APNX-1-4268-010")
  String APNX_1_4268_010();

  @DefaultStringValue("The folder you are trying to save into does not exist or has been deleted")
  @Key("APNX-1-4268-011")
  String APNX_1_4268_011();

  @DefaultStringValue("You do not have sufficient privileges to access the folder you are trying to save into")
  @Key("APNX-1-4268-012")
  String APNX_1_4268_012();

  @DefaultStringValue("You do not have sufficient privileges to edit security for this application")
  @Key("APNX-1-4268-013")
  String APNX_1_4268_013();

  @DefaultStringValue("This application does not exist")
  @Key("APNX-1-4268-014")
  String APNX_1_4268_014();

  @DefaultStringValue("You do not have sufficient privileges to edit this application")
  @Key("APNX-1-4268-015")
  String APNX_1_4268_015();

  @DefaultStringValue("A group type with the same name already exists")
  @Key("APNX-1-4268-016")
  String APNX_1_4268_016();

  @DefaultStringValue("The name \"{0}\" is already taken. Please choose a different name.")
  @Key("APNX-1-4268-017")
  String APNX_1_4268_017();

  @DefaultStringValue("There was an error updating the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-018")
  String APNX_1_4268_018();

  @DefaultStringValue("You do not have sufficient privileges to update this application")
  @Key("APNX-1-4268-019")
  String APNX_1_4268_019();

  @DefaultStringValue("An unexpected error occurred. Details: {0}")
  @Key("APNX-1-4268-020")
  String APNX_1_4268_020();

  @DefaultStringValue("The document could not be created. You may have lost permissions to the parent folder.")
  @Key("APNX-1-4268-021")
  String APNX_1_4268_021();

  @DefaultStringValue("You do not have sufficient privileges to remove objects from this application")
  @Key("APNX-1-4268-022")
  String APNX_1_4268_022();

  @DefaultStringValue("There was an error removing objects from the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-023")
  String APNX_1_4268_023();

  @DefaultStringValue("Could not duplicate object. It may have been deleted or you may no longer have permission to view it.")
  @Key("APNX-1-4268-024")
  String APNX_1_4268_024();

  @DefaultStringValue("You do not have sufficient privileges to add associated applications to this application.")
  @Key("APNX-1-4268-025")
  String APNX_1_4268_025();

  @DefaultStringValue("There was an error adding associated applications to the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-026")
  String APNX_1_4268_026();

  @DefaultStringValue("The application does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4268-027")
  String APNX_1_4268_027();

  @DefaultStringValue("The name must not be null or empty")
  @Key("APNX-1-4268-028")
  String APNX_1_4268_028();

  @DefaultStringValue("You do not have sufficient privileges to modify the folder you are trying to save into")
  @Key("APNX-1-4268-029")
  String APNX_1_4268_029();

  /**
   * {0} and {1} are counts, for example "2 of 5 items". {2} is a preformatted list. The \n\n pairs
   * make blank lines around that list, so the list itself should not add leading or trailing blank
   * lines.
   */
  @DefaultStringValue("{0} of {1} items were successfully moved. The following could not be moved:\n\n{2}\n\nYou may not have sufficient permissions to these items or the destination folder, they may have been deleted, or another user is editing them.")
  @Key("APNX-1-4268-030")
  String APNX_1_4268_030();

  @DefaultStringValue("You do not have sufficient privileges to modify the document you are trying to update")
  @Key("APNX-1-4268-031")
  String APNX_1_4268_031();

  @DefaultStringValue("The documents could not be created. You may have lost permissions to the parent folder.")
  @Key("APNX-1-4268-032")
  String APNX_1_4268_032();

  @DefaultStringValue("This document version no longer exists. It may have been deleted by another user.")
  @Key("APNX-1-4268-033")
  String APNX_1_4268_033();

  @DefaultStringValue("This constant version no longer exists. It may have been deleted by another user.")
  @Key("APNX-1-4268-034")
  String APNX_1_4268_034();

  @DefaultStringValue("This group ID is no longer valid. It may have been deleted by another user.")
  @Key("APNX-1-4268-035")
  String APNX_1_4268_035();

  @DefaultStringValue("The group's membership rules were not updated. You may not have Administrator privileges to the group.")
  @Key("APNX-1-4268-036")
  String APNX_1_4268_036();

  @DefaultStringValue("The group type is no longer valid. It may have been deleted by another user.")
  @Key("APNX-1-4268-037")
  String APNX_1_4268_037();

  /**
   * The doubled apostrophes around {0} suit a MessageFormat-style formatter, which turns '' into a
   * single quote. If the caller substitutes arguments with plain string replacement, both
   * apostrophes appear in the output. All 4271 entries quote this way, and a single apostrophe
   * here would make such a formatter treat the rest as literal text.
   */
  @DefaultStringValue("Invalid parameter at function ''{0}'' [line {1}]: The following parameters do not exist: {2}")
  @Key("APNX-1-4271-001")
  String APNX_1_4271_001();

  @DefaultStringValue("The function ''{0}'' [line {1}] does not exist.")
  @Key("APNX-1-4271-002")
  String APNX_1_4271_002();

  @DefaultStringValue("An unexpected error was encountered in the Design Mode. To prevent losing your work, switch to the Expression Mode and copy your expression before reloading your browser.")
  @Key("APNX-1-4271-003")
  String APNX_1_4271_003();

  @DefaultStringValue("The rule ''{0}'' [line {1}] does not exist.")
  @Key("APNX-1-4271-004")
  String APNX_1_4271_004();

  /**
   * {2} is the declared parameter count and {3} is the count actually passed. For example, "has 2
   * parameter(s), but instead passed 3".
   */
  @DefaultStringValue("The rule ''{0}'' [line {1}] has {2} parameter(s), but instead passed {3} parameter(s).")
  @Key("APNX-1-4271-005")
  String APNX_1_4271_005();

  @DefaultStringValue("The function ''{0}'' [line {1}] has {2} parameter(s), but instead passed {3} parameter(s).")
  @Key("APNX-1-4271-006")
  String APNX_1_4271_006();

  @DefaultStringValue("A toolbar layout component has an invalid value for \"buttons\". The buttons array cannot contain a null item.")
  @Key("APNX-1-4272-001")
  String APNX_1_4272_001();

  @DefaultStringValue("A toolbar layout component has an invalid value for \"buttons\". Buttons can only be of type {0}. Received {1} at index {2}.") //argument0: array of supported types, argument1: actual type, argument2: index of invalid item in buttons
  @Key("APNX-1-4272-002")
  String APNX_1_4272_002();

  @DefaultStringValue("An application header layout component has an invalid value for \"image\". Image can only be of type {0}. Received {1}.") //argument0: acceptable type(s), argument1: actual type
  @Key("APNX-1-4273-001")
  String APNX_1_4273_001();
  
  /**
   * {0} is the address of the search server that failed to connect. File and directory names in
   * this text are shown to users verbatim.
   */
  @DefaultStringValue("The search server cannot be reached. Failed to connect to server at {0}. Check that the search server is started. If running multiple application servers, check that northwind-topology.xml is properly configured with the search cluster details. The northwind-topology.xml file must be distributed to each /conf/ and /search-server/conf/ directory. See documentation for details.")
  @Key("APNX-1-4274-001")
  String APNX_1_4274_001();

  @DefaultStringValue("There was an error querying the Analytics report.")
  @Key("APNX-1-4275-000")
  String APNX_1_4275_000();

  @DefaultStringValue("The report {0} [id={1}] requires a context that is not supported. The report context type is {2}.")
  @Key("APNX-1-4275-001")
  String APNX_1_4275_001();

  @DefaultStringValue("\"report\" must not be null.")
  @Key("APNX-1-4275-002")
  String APNX_1_4275_002();

  @DefaultStringValue("Portal report ID {0} was invalid or not visible.")
  @Key("APNX-1-4275-003")
  String APNX_1_4275_003();

  @DefaultStringValue("The provided report ID, {0}, referenced the document {1} and not an Northwind Report Format configuration.")
  @Key("APNX-1-4275-004")
  String APNX_1_4275_004();

  /**
   * -1 is an accepted value; only null or values below -1 are rejected. For example, -1 passes and
   * -2 triggers this message.
   */
  @DefaultStringValue("\"batchSize\" must not be null or less than -1, but was: {0}.")
  @Key("APNX-1-4275-005")
  String APNX_1_4275_005();

  /**
   * {0} is a preformatted list of the context parameter names that were set.
   */
  @DefaultStringValue("Only one context parameter should be provided, but the following context parameters were not null: {0}.")
  @Key("APNX-1-4275-006")
  String APNX_1_4275_006();

  /**
   * {0} names the context parameter that was supplied. {1} and {2} are the report name and id, in
   * that order, matching 4275-001.
   */
  @DefaultStringValue("{0} was not null, but the report {1} [id={2}] does not use a context.")
  @Key("APNX-1-4275-007")
  String APNX_1_4275_007();

  /**
   * Both {0} and {1} are durations in milliseconds. {0} is the elapsed time and {1} the limit, for
   * example "after 30500 ms. The time limit ... is 30000 ms".
   */
  @DefaultStringValue("The report generation was cancelled by the system after {0} ms. The time limit for generating a report is {1} ms.")
  @Key("APNX-1-4275-008")
  String APNX_1_4275_008();

  /**
   * {0} is the endpoint alias and {1} its HTTP method. Uniqueness is reported per alias and method
   * pair, so the same alias may appear with another method.
   */
  @DefaultStringValue("The Web API endpoint [alias=\"{0}\", method=\"{1}\"] already exists.")
  @Key("APNX-1-4276-001")
  String APNX_1_4276_001();

  @DefaultStringValue("The Web API endpoint [name=\"{0}\"] already exists.")
  @Key("APNX-1-4276-002")
  String APNX_1_4276_002();

  @DefaultStringValue("The Web API endpoint [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4276-003")
  String APNX_1_4276_003();

  @DefaultStringValue("Not a valid Web API Response. Received: {0}.")
  @Key("APNX-1-4276-004")
  String APNX_1_4276_004();

  /**
   * This is the empty-result counterpart of 004 and takes no arguments. Pick it instead of passing
   * an empty value into 004.
   */
  @DefaultStringValue("Not a valid Web API Response. Received: Empty result.")
  @Key("APNX-1-4276-005")
  String APNX_1_4276_005();

  @DefaultStringValue("Invalid headers specified. [{0}] may not be specified by a Web API.")
  @Key("APNX-1-4276-006")
  String APNX_1_4276_006();

  @DefaultStringValue("Smart Services cannot be executed in Web APIs that have a method of \"GET.\"")
  @Key("APNX-1-4276-007")
  String APNX_1_4276_007();

  @DefaultStringValue("Not a valid Web API Response. The body and document fields cannot both contain values.")
  @Key("APNX-1-4276-008")
  String APNX_1_4276_008();
  
  @DefaultStringValue("The Site [name=\"{0}\"] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4277-001")
  String APNX_1_4277_001();

  /**
   * The placeholders are deliberately out of order. {1} is the length limit and {0} the rejected
   * identifier, so callers pass the identifier first even though it is printed last.
   */
  @DefaultStringValue("The provided urlStub for the site was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}")
  @Key("APNX-1-4277-002")
  String APNX_1_4277_002();

  @DefaultStringValue("The Site [name=\"{0}\"] has an invalid UI.")
  @Key("APNX-1-4277-003")
  String APNX_1_4277_003();

  @DefaultStringValue("A site with the urlStub \"{0}\" already exists.")
  @Key("APNX-1-4277-004")
  String APNX_1_4277_004();

  @DefaultStringValue("The action does not exist or you do not have sufficient privileges to view it")
  @Key("APNX-1-4277-005")
  String APNX_1_4277_005();

  /**
   * {0} is the page's web address identifier and {1} the error detail from the title expression.
   */
  @DefaultStringValue("Error is in the title expression for page with web address identifier {0}: {1}")
  @Key("APNX-1-4277-006")
  String APNX_1_4277_006();

  @DefaultStringValue("The page does not exist or you do not have permission to see it")
  @Key("APNX-1-4277-007")
  String APNX_1_4277_007();

	
	//title
	@DefaultStringValue("An Error Has Occurred")
	@Key("APNX-1-4277-007.title")
	String APNX_1_4277_007_title();
	
	
	
	
	
	/**
	 * This is the text corresponding to error code <tt>APNX-1-4277-008</tt>,
	 * which is "<tt>The Site does not exist, has been deleted, or you do not have sufficient privileges to access its data.</tt>".
	 *
	 * @return
	 * <ul>
	 *   <li><b>en-US</b>: <tt>The Site does not exist, has been deleted, or you do not have sufficient privileges to access its data.</tt></li>
	 * </ul>
	 */
	@DefaultStringValue("The Site does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4277-008")
	String APNX_1_4277_008();
	
	
	
	
	
	
	
	
	
	
	@DefaultStringValue("Failed to migrate the design object to ADS")
	@Key("APNX-1-4277-009")
	String APNX_1_4277_009();
	
	
	
	
	
	
	
	
	/*
	 * START CHOICE PICKER COMPONENT ISSUES RULES
	 */
	@DefaultStringValue("A picker component [label={0}] has an invalid value for \"inlineChoices\". An identifier is required for every selectable choice, but a choice with label {1} has no identifier.")
    @Key("APNX-1-4278-001")
	String APNX_1_4278_001();

	/**
	 * {0} and {1} are not filled in by GWT Constants; the caller must replace them in the returned
	 * string. Here {1} is expected to be an already joined list of the clashing choices.
	 */
	@DefaultStringValue("A picker component [label={0}] has an invalid value for \"inlineChoices\". Choice identifiers must be unique across selectable choices at all levels. The following choices have the same identifier: {1}")
    @Key("APNX-1-4278-002")
	String APNX_1_4278_002();
	/*
	 * END CHOICE PICKER COMPONENT ISSUES RULES
	 */
    
    
    
	
	@DefaultStringValue("The page could not be loaded. [HTTP Code = {0}] ({1})")
    @Key("APNX-1-4279-001")
	String APNX_1_4279_001();
	
	//title
	@DefaultStringValue("An internal error has occurred.")
	@Key("APNX-1-4279-001.title")
	String APNX_1_4279_001_title();
	
	
	
	
	
	
	
	/**
	 * The APNX-1-4280 entries share one sentence and differ only in the quoted field name. A new
	 * profile field that cannot be updated should follow the next free number with the same
	 * wording.
	 */
	@DefaultStringValue("\"First Name\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-001")
    String APNX_1_4280_001();

    @DefaultStringValue("\"Middle Name\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-002")
    String APNX_1_4280_002();

    @DefaultStringValue("\"Last Name\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-003")
    String APNX_1_4280_003();

    @DefaultStringValue("\"Email Address\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-004")
    String APNX_1_4280_004();

    @DefaultStringValue("\"Office Telephone\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-005")
    String APNX_1_4280_005();

    @DefaultStringValue("\"Mobile Telephone\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-006")
    String APNX_1_4280_006();

    @DefaultStringValue("\"City\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-007")
    String APNX_1_4280_007();

    @DefaultStringValue("\"State\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-008")
    String APNX_1_4280_008();

    @DefaultStringValue("\"Country\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-009")
    String APNX_1_4280_009();

    @DefaultStringValue("\"Supervisor\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-010")
    String APNX_1_4280_010();

    @DefaultStringValue("\"Address\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-011")
    String APNX_1_4280_011();

    @DefaultStringValue("\"Zip Code\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-012")
    String APNX_1_4280_012();

    @DefaultStringValue("\"Nickname\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-013")
    String APNX_1_4280_013();

    @DefaultStringValue("\"Title\" cannot be updated. Contact your administrator for more information.")
    @Key("APNX-1-4280-014")
    String APNX_1_4280_014();
    
    
    
    
    
    
    
    /**
     * {0} is the video's index and {1} the component label. The label sits inside escaped double
     * quotes, so the caller inserts the raw label without adding its own quotes.
     */
    @DefaultStringValue("The video at index {0} in a video component [label=\"{1}\"] has an invalid value for \"source\". \"source\" must not be null.")
    @Key("APNX-1-4281-001")
    String APNX_1_4281_001();
    
    
    
    
    
    
    
    
    /**
     * Suffix 000 marks the general failure of this migration group. The numbered 001 to 005
     * entries that follow give the specific LDAP causes.
     */
    @DefaultStringValue("Administration console migration failed.")
    @Key("APNX-1-4282-000")
    String APNX_1_4282_000();
    
    @DefaultStringValue("LDAP migration failed: group with uuid {0} does not exist.")
    @Key("APNX-1-4282-001")
    String APNX_1_4282_001();
    
    @DefaultStringValue("LDAP migration failed: baseDn was specified as part of serverUrl and its own property.")
    @Key("APNX-1-4282-002")
    String APNX_1_4282_002();
    
    @DefaultStringValue("LDAP migration failed: required property {0} was not specified.")
    @Key("APNX-1-4282-003")
    String APNX_1_4282_003();
    
    /**
     * {0} receives whatever list of bad URLs the caller builds. The text adds no separator or
     * brackets around it.
     */
    @DefaultStringValue("LDAP migration failed: provided serverUrls were malformed: {0}")
    @Key("APNX-1-4282-004")
    String APNX_1_4282_004();
    
    @DefaultStringValue("LDAP migration failed: One or more server URLs have different Base DNs")
    @Key("APNX-1-4282-005")
    String APNX_1_4282_005();
    
    
    
    
    
    
    @DefaultStringValue("Failed to move uploaded SAML IdP Metadata file to the SAML Content folder")
    @Key("APNX-1-4283-001")
    String APNX_1_4283_001();
    
    @DefaultStringValue("SAML migration failed: custom.properties contained invalid group id.")
    @Key("APNX-1-4283-002")
    String APNX_1_4283_002();
    
    /**
     * {0} is the version being upgraded to. The caller fills it in, because Constants never
     * formats arguments.
     */
    @DefaultStringValue("Upgrade to version {0} has failed due to unsuccessful SAML settings migration. Please make sure that your current SAML settings do not exceed the character limits stated in the Talsatra Documentation. For further assistance please contact Talsatra Support.")
    @Key("APNX-1-4283-003")
    String APNX_1_4283_003();
    
    @DefaultStringValue("Upgrade to version {0} has failed. Failed to set expiration timestamp to null for IdP Metadata File UUID {1}")
    @Key("APNX-1-4283-004")
    String APNX_1_4283_004();
    
    
    
    
    
    
    
    
    /*
     * START TOGGLE COMPONENT ISSUES
     */
    
    @DefaultStringValue("A toggle component has an invalid value for \"choiceIconIdentifiers\" at index {0}.  None of the values in \"choiceIconIdentifiers\" can be null or empty.")
    @Key("APNX-1-4284-001")
    String APNX_1_4284_001();
    
    /**
     * {0} is the index and {1} the rejected identifier. The reference address is part of the
     * displayed text, so it reaches every locale unless a translation replaces it.
     */
    @DefaultStringValue("A toggle component has an invalid value for \"choiceIconIdentifiers\" at index {0}.  The \"choiceIconIdentifier\" {1} is unknown or invalid, see http://fortawesome.github.io/Font-Awesome/icons/")
    @Key("APNX-1-4284-002")
    String APNX_1_4284_002();
    
    /**
     * The three placeholders are the lengths of "choiceLabels", "choiceTooltips" and
     * "choiceIconIdentifiers", in that order. For example, 3, 2 and 3 produce a message saying the
     * lengths were 3, 2 and 3. The escaped quote before choiceLabels is never closed, so the
     * message shows a lone opening quote.
     */
    @DefaultStringValue("A toggle component has an invalid value.  The \"choiceLabels\", \"choiceTooltips\" and \"choiceIconIdentifiers\" arrays must be the same length, but \"choiceLabels was length {0}, \"choiceTooltips\" was length {1} and \"choiceIconIdentifiers\" was length {2}.")
    @Key("APNX-1-4284-003")
    String APNX_1_4284_003();
    
    /**
     * The stated range is one-based. With three choices, an index of 0 or 4 yields "between 1 and
     * 3", so {1} must be the choice count and not the last zero-based index.
     */
    @DefaultStringValue("A toggle component has an invalid value for \"value\". The choice index {0} is out of bounds.  The choice index must be between 1 and {1}.")
    @Key("APNX-1-4284-004")
    String APNX_1_4284_004();
    
    /*
     * END TOGGLE COMPONENT ISSUES
     */
    
   
    
    @DefaultStringValue("Aborting application server start up. Talsatra requires that the JVM timezone be set to GMT. Use -Duser.timezone=GMT when starting the JVM.")
    @Key("APNX-1-4285-001")
    String APNX_1_4285_001();
    
    
    
    /**
     * The placeholders are {0} label, {1} allowed link type, {2} received type and {3} index. The
     * caller must supply all four in that order.
     */
    @DefaultStringValue("An picker field component [label=\"{0}\"] has an invalid value for \"selectedLinks\". Links can only be of type {1}. Received {2} at index {3}.")
    @Key("APNX-1-4286-001")
    String APNX_1_4286_001();
    
    
    
    
    /**
     * 001 repeats the expression text through {1}, and 002 omits it. The second is the one to use
     * wherever the expression itself should not appear.
     */
    @DefaultStringValue("An expression cannot be saved because it is longer than the maximum allowed length of {0} characters. Expression: {1}.")
    @Key("APNX-1-4287-001")
    String APNX_1_4287_001();
    
    @DefaultStringValue("An expression cannot be saved because it is longer than the maximum allowed length of {0} characters.")
    @Key("APNX-1-4287-002")
    String APNX_1_4287_002();
    
    
    
    
    @DefaultStringValue("The action [identifier={0}] does not exist or you do not have permission to view it.")
    @Key("APNX-1-4288-001")
    String APNX_1_4288_001();
    
    //title
    @DefaultStringValue("An Error Has Occurred")
    @Key("APNX-1-4288-001.title")
    String APNX_1_4288_001_title();
    
    
    
    /**
     * Entries with a ".title" key pair a heading with the body string. Callers build the title
     * lookup from the same code, so the body and title keys must keep identical prefixes.
     */
    @DefaultStringValue("The action must have a start form.")
    @Key("APNX-1-4288-002")
    String APNX_1_4288_002();
        
        
    //title
    @DefaultStringValue("Action Could Not Be Loaded")
    @Key("APNX-1-4288-002.title")
    String APNX_1_4288_002_title();
        
        
        
        
    @DefaultStringValue("The {0} tag must be passed a {1}.")
    @Key("APNX-1-4288-003")
    String APNX_1_4288_003();
    
    //title
    @DefaultStringValue("Invalid Configuration")
    @Key("APNX-1-4288-003.title")
    String APNX_1_4288_003_title();
    
    
    
    
    @DefaultStringValue("Only SAIL forms can be embedded.")
    @Key("APNX-1-4288-004")
    String APNX_1_4288_004();
    
    //title
    @DefaultStringValue("Task Could Not Be Loaded")
    @Key("APNX-1-4288-004.title")
    String APNX_1_4288_004_title();
    
    
    
    
    
    @DefaultStringValue("The record type [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
    @Key("APNX-1-4288-005")
    String APNX_1_4288_005();
    
    
    //title
    @DefaultStringValue("The Requested Record Type Is Not Available")
    @Key("APNX-1-4288-005.title")
    String APNX_1_4288_005_title();
    
    
    
    
    
    @DefaultStringValue("The provided icon id is invalid.")
    @Key("APNX-1-4289-001")
    String APNX_1_4289_001();
  
    @DefaultStringValue("The provided icon class name is invalid.")
    @Key("APNX-1-4289-002")
    String APNX_1_4289_002();	
    
    
    
    
    
    
    /**
     * Single quotes are literal here. Constants does not run MessageFormat, so 'Viewer' and
     * 'Designer Role' need no doubling the way they would in GWT Messages.
     */
    @DefaultStringValue("User must have 'Viewer' access to the application in order to execute tests for this application. UUID: {0}")
    @Key("APNX-1-4290-001")
    String APNX_1_4290_001();
    
    @DefaultStringValue("User must be part of the 'Designer Role' in order to execute tests for this application. UUID: {0}")
    @Key("APNX-1-4290-002")
    String APNX_1_4290_002();
    
    @DefaultStringValue("UUID corresponds to a non-application object: {0}")
    @Key("APNX-1-4290-003")
    String APNX_1_4290_003();
    
    @DefaultStringValue("No application found with UUID: {0}")
    @Key("APNX-1-4290-004")
    String APNX_1_4290_004();
    
    
    @DefaultStringValue("A null parameter has been passed as parameter {0}.")
    @Key("APNX-1-4290-005")
    String APNX_1_4290_005();
    
    
    @DefaultStringValue("The test-run [testRunId={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
    @Key("APNX-1-4290-006")
    String APNX_1_4290_006();
    
    
	/**
	 * "minute(s)" avoids plural handling, since Constants offers no plural forms. {0} is the
	 * timeout length in minutes.
	 */
	@DefaultStringValue("Test case took longer than {0} minute(s) to execute and has timed out. Review your logic on this object as it may be the culprit for the timeout.")
	@Key("APNX-1-4290-007")
	String APNX_1_4290_007();
	
	
	@DefaultStringValue("The a!startApplicationTests function has an invalid value for the \"applicationUUIDs\" parameter. The application [uuid={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4290-008")
	String APNX_1_4290_008();
	
	
	@DefaultStringValue("The a!testRunResultForId function has an invalid value for the \"testRunId\" parameter. The test-run [testRunId={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4290-009")
	String APNX_1_4290_009();
	
	
	@DefaultStringValue("The a!testRunStatusForId function has an invalid value for the \"testRunId\" parameter. The test-run [testRunId={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4290-010")
	String APNX_1_4290_010();
    
    
    
    
    
    
    
    
    
    
    /**
     * The whole body is the placeholder. The caller's text is shown verbatim under the generic
     * title below, and an empty argument gives an empty message.
     */
    @DefaultStringValue("{0}")
    @Key("APNX-1-4291-001")
    String APNX_1_4291_001();
    
    //title
    @DefaultStringValue("An Error Has Occurred")
    @Key("APNX-1-4291-001.title")
    String APNX_1_4291_001_title();
    
    
    
    
    
    @DefaultStringValue("An error occurred while updating adminSetting [uuid={0}]: User Does Not Have Rights to Perform this Operation")
    @Key("APNX-1-4292-001")
    String APNX_1_4292_001();
    
    @DefaultStringValue("User Does Not Have Rights to Perform this Operation")
    @Key("APNX-1-4292-002")
    String APNX_1_4292_002();
    
    
    
    
    
    @DefaultStringValue("A start page URL was not specified")
    @Key("APNX-1-4292-003")
    String APNX_1_4292_003();
    
    @DefaultStringValue("The URL provided is not a valid start page")
    @Key("APNX-1-4292-004")
    String APNX_1_4292_004();

    @DefaultStringValue("No groups were specified for the start page")
    @Key("APNX-1-4292-005")
    String APNX_1_4292_005();

    @DefaultStringValue("The start page must not be in the /apps or /designer environment")
    @Key("APNX-1-4292-006")
    String APNX_1_4292_006();
    
    /**
     * {0} is a caller-joined list of the groups that appear more than once. Each group is meant to
     * be listed a single time, however many duplicates it has.
     */
    @DefaultStringValue("Each group must be specified no more than once. The following groups are specified multiple times: {0}")
    @Key("APNX-1-4292-007")
    String APNX_1_4292_007();
    
    
    
    @DefaultStringValue("Periods (.) are not valid characters in an extension. Please remove all periods from the block list.")
    @Key("APNX-1-4292-008")
    String APNX_1_4292_008();
    
    
    @DefaultStringValue("Periods (.) are not valid characters in an extension. Please remove all periods from the allow list.")
    @Key("APNX-1-4292-009")
    String APNX_1_4292_009();
    
    /**
     * Like 4292-007, {0} lists each duplicated extension. This entry covers the block and allow
     * lists alike, unlike the separate period messages above it.
     */
    @DefaultStringValue("Your list of file extensions cannot contain duplicates. Duplicate values found for: {0}")
    @Key("APNX-1-4292-010")
    String APNX_1_4292_010();
    
    
    
    
    
    
    @DefaultStringValue("Bundled application migration failed to delete system rule [uuid={0}, id={1}]")
    @Key("APNX-1-4293-000")
    String APNX_1_4293_000();
    
    
    
    
    @DefaultStringValue("A record picker component [label=\"{0}\"] has an invalid value for \"recordType\". Rule-backed record types are not supported by this component.")
    @Key("APNX-1-4294-001")
    String APNX_1_4294_001();
    
    
    
    
    
    @DefaultStringValue("Could not create system administrator user \"{0}\" as specified in password.properties: This functionality can only be used to create the first system administrator user")
    @Key("APNX-1-4295-001")
    String APNX_1_4295_001();
    
    @DefaultStringValue("Could not create system administrator user \"{0}\" as specified in password.properties: The username is not available")
    @Key("APNX-1-4295-002")
    String APNX_1_4295_002();
    
    /**
     * The 255-character limit stated here is shown to the user. If the validation rule changes,
     * this text must change with it, because nothing ties the two together.
     */
    @DefaultStringValue("Could not create system administrator user \"{0}\" as specified in password.properties: The username is blank, more than 255 characters, or has invalid characters")
    @Key("APNX-1-4295-003")
    String APNX_1_4295_003();
    
    /**
     * The 35-character figure appears in both the first-name and last-name messages. A change to
     * either limit must be mirrored in each message.
     */
    @DefaultStringValue("Could not create system administrator user \"{0}\" as specified in password.properties: The first name is blank, more than 35 characters, or has invalid characters")
    @Key("APNX-1-4295-004")
    String APNX_1_4295_004();
    
    @DefaultStringValue("Could not create system administrator user \"{0}\" as specified in password.properties: The last name is blank, more than 35 characters, or has invalid characters")
    @Key("APNX-1-4295-005")
    String APNX_1_4295_005();
    
    @DefaultStringValue("Could not create system administrator user \"{0}\" as specified in password.properties: The email is blank or is not valid")
    @Key("APNX-1-4295-006")
    String APNX_1_4295_006();
    
    @DefaultStringValue("Could not create system administrator user \"{0}\" as specified in password.properties: The password is blank, has invalid characters, or does not comply with site security policies")
    @Key("APNX-1-4295-007")
    String APNX_1_4295_007();





    @DefaultStringValue("Talsatra does not have sufficient privileges to the selected datasource. Talsatra requires CREATE, ALTER, DROP, INSERT, UPDATE, and DELETE permissions to successfully manage Quick Apps.")
    @Key("APNX-1-4296-001")
    String APNX_1_4296_001();

    /**
     * This is identical to 001 plus the leftover test-table sentence. {0} is the table name to
     * drop, used when cleanup after the permission probe failed.
     */
    @DefaultStringValue("Talsatra does not have sufficient privileges to the selected datasource. Talsatra requires CREATE, ALTER, DROP, INSERT, UPDATE, and DELETE permissions to successfully manage Quick Apps. Please remove the test table {0} from the data source, as it could not be removed after testing permissions.")
    @Key("APNX-1-4296-002")
    String APNX_1_4296_002();

    @DefaultStringValue("Could not successfully connect to the datasource to test privileges.")
    @Key("APNX-1-4296-003")
    String APNX_1_4296_003();

    /**
     * The builder variant leaves out DROP, unlike the 4296-001 wording. The two permission lists
     * are separate and should not be merged.
     */
    @DefaultStringValue("Talsatra does not have sufficient privileges to the selected datasource. Talsatra requires CREATE, ALTER, INSERT, UPDATE, and DELETE permissions to successfully build apps with the application builder.")
    @Key("APNX-1-4296-004")
    String APNX_1_4296_004();

    @DefaultStringValue("Talsatra does not have sufficient privileges to the selected datasource. Talsatra requires CREATE, ALTER, INSERT, UPDATE, and DELETE permissions to successfully build apps with the application builder. Please remove the test table {0} from the data source, as it could not be removed after testing permissions.")
    @Key("APNX-1-4296-005")
    String APNX_1_4296_005();






    @DefaultStringValue("The data source [name={0}] cannot be reached, does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
    @Key("APNX-1-4297-001")
    String APNX_1_4297_001();

    @DefaultStringValue("The table or view [name={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
    @Key("APNX-1-4297-002")
    String APNX_1_4297_002();

    @DefaultStringValue("Your data type could not be created. Please consult the logs for more information.")
    @Key("APNX-1-4297-003")
    String APNX_1_4297_003();

    /**
     * The "\n\n" puts a blank line between the success and warning parts. It only appears as a
     * break where the display keeps newlines, and elsewhere it collapses to spaces.
     */
    @DefaultStringValue("Data type created successfully.\n\nThe entity was added to the selected data store, but one or more of the data entities does not map to the table structure in the selected data source. The data store has been saved as a draft.")
    @Key("APNX-1-4297-004")
    String APNX_1_4297_004();

    @DefaultStringValue("Data type created successfully.\n\nThe data store could not be updated. It may have been deleted, or you may have lost permission to modify it.")
    @Key("APNX-1-4297-005")
    String APNX_1_4297_005();

    @DefaultStringValue("Data type created successfully.\n\nThe entity was added to the selected data store, but we are unable to publish it. The data store has been saved as a draft.")
    @Key("APNX-1-4297-006")
    String APNX_1_4297_006();

	
	/**
	 * 4298-001 to 005 go from the most general problem to the most specific: no expression, no
	 * call, a system function, any function, and then the generic requirement to call an
	 * interface.
	 */
	@DefaultStringValue("You must provide an expression.")
	@Key("APNX-1-4298-001")
	String APNX_1_4298_001();

	@DefaultStringValue("The expression didn't call anything.")
	@Key("APNX-1-4298-002")
	String APNX_1_4298_002();

	@DefaultStringValue("You must call an interface in your expression, not a system function.")
	@Key("APNX-1-4298-003")
	String APNX_1_4298_003();

	@DefaultStringValue("You must call an interface in your expression, not a function.")
	@Key("APNX-1-4298-004")
	String APNX_1_4298_004();

	@DefaultStringValue("You must call an interface in your expression.")
	@Key("APNX-1-4298-005")
	String APNX_1_4298_005();

    @DefaultStringValue("You cannot configure this interface. Select a different interface or create a new one.")
    @Key("APNX-1-4298-006")
    String APNX_1_4298_006();

    @DefaultStringValue("You must call an interface in your expression, not a rule.")
    @Key("APNX-1-4298-007")
    String APNX_1_4298_007();

    /**
     * APNX-1-4298-008 and -009 share this text but stay separate so each code can resolve on its
     * own.
     */
    @DefaultStringValue("The expression is invalid.")
    @Key("APNX-1-4298-008")
    String APNX_1_4298_008();

    @DefaultStringValue("The expression is invalid.")
    @Key("APNX-1-4298-009")
    String APNX_1_4298_009();

    @DefaultStringValue("Unable to extract mappings from positional expressions.")
    @Key("APNX-1-4298-010")
    String APNX_1_4298_010();

    @DefaultStringValue("An error occurred while loading the selected interface. Try loading the interface again.")
    @Key("APNX-1-4298-011")
    String APNX_1_4298_011();

    @DefaultStringValue("Name may not contain special characters or spaces.")
    @Key("APNX-1-4298-012")
    String APNX_1_4298_012();

    @DefaultStringValue("Rule input name already exists: [{0}]")
    @Key("APNX-1-4298-013")
    String APNX_1_4298_013();

    @DefaultStringValue("Rule input name may not be empty, start with a number, or contain special characters or spaces.")
    @Key("APNX-1-4298-014")
    String APNX_1_4298_014();

    @DefaultStringValue("Name is required.")
    @Key("APNX-1-4298-015")
    String APNX_1_4298_015();

    @DefaultStringValue("Rule folder is required.")
    @Key("APNX-1-4298-016")
    String APNX_1_4298_016();

    @DefaultStringValue("Error creating new interface.")
    @Key("APNX-1-4298-017")
    String APNX_1_4298_017();

    @DefaultStringValue("The name of the interface already exists. Enter a different name.")
    @Key("APNX-1-4298-018")
    String APNX_1_4298_018();

    /**
     * Same text as APNX-1-4298-006 under a different code; the caller picks the code, so both are
     * kept.
     */
    @DefaultStringValue("You cannot configure this interface. Select a different interface or create a new one.")
    @Key("APNX-1-4298-019")
    String APNX_1_4298_019();

    @DefaultStringValue("Application is required.")
    @Key("APNX-1-4298-020")
    String APNX_1_4298_020();

    @DefaultStringValue("The selected application could not be found.")
    @Key("APNX-1-4298-021")
    String APNX_1_4298_021();

    @DefaultStringValue("The '{0}' interface was created, but could not be added to the '{1}' application.")
    @Key("APNX-1-4298-022")
    String APNX_1_4298_022();

    /**
     * These are Constants, not Messages, so the {0}..{4} placeholders come back as literal text;
     * the caller fills them in. This one needs five arguments in the order shown.
     */
    @DefaultStringValue("{0}: Rule input {1} ({2}) is currently mapped to a {3} of type {4}.")
    @Key("APNX-1-4298-023")
    String APNX_1_4298_023();

    /**
     * Same text as APNX-1-4298-028, but the two have separate keys, so a translation can differ
     * per code. Keep both even though the English matches.
     */
    @DefaultStringValue("{0}: Rule input {1} ({2}) has been removed.")
    @Key("APNX-1-4298-024")
    String APNX_1_4298_024();

    @DefaultStringValue("{0}: Error occurred while loading the {1} interface.")
    @Key("APNX-1-4298-025")
    String APNX_1_4298_025();

    @DefaultStringValue("Cannot create an identifier with zero length key or no name.")
    @Key("APNX-1-4298-026")
    String APNX_1_4298_026();

    @DefaultStringValue("You cannot configure this integration. Select a different integration or create a new one.")
    @Key("APNX-1-4298-027")
    String APNX_1_4298_027();

    /**
     * Matches APNX-1-4298-024 word for word, yet is looked up under its own code, so it must not
     * be merged into that entry.
     */
    @DefaultStringValue("{0}: Rule input {1} ({2}) has been removed.")
    @Key("APNX-1-4298-028")
    String APNX_1_4298_028();

    @DefaultStringValue("{0}: Error occurred while loading the {1} integration.")
    @Key("APNX-1-4298-029")
    String APNX_1_4298_029();

    @DefaultStringValue("Talsatra object error. Details: {0}")
    @Key("APNX-1-4300-000")
    String APNX_1_4300_000();

    @DefaultStringValue("Could not cast from {0} to {1}. Details: {2}")
    @Key("APNX-1-4400-000")
    String APNX_1_4400_000();

    @DefaultStringValue("Failed to create DesignObjectSchema.")
    @Key("APNX-1-4408-001")
    String APNX_1_4408_001();

    /**
     * The same wording is reused under APNX-1-4500-000 and APNX-1-4504-000; each code needs its
     * own method for lookup.
     */
    @DefaultStringValue("An unexpected error occurred. Details: {0}")
    @Key("APNX-1-4499-000")
    String APNX_1_4499_000();

    @DefaultStringValue("Unable to process request body - {0}")
    @Key("APNX-1-4499-001")
    String APNX_1_4499_001();

    @DefaultStringValue("Unable to process response body - {0}")
    @Key("APNX-1-4499-002")
    String APNX_1_4499_002();

    @DefaultStringValue("Unable to process request body - The request body was greater than {0} and could not be processed")
    @Key("APNX-1-4499-003")
    String APNX_1_4499_003();

    @DefaultStringValue("Unable to process response body - The response body was greater than {0} and could not be processed")
    @Key("APNX-1-4499-004")
    String APNX_1_4499_004();

    /**
     * Only {0} and {1} appear here, with {1} used before {0}; whoever formats it must still pass
     * the field name first and the uuid second.
     */
    @DefaultStringValue("The integration [id= uuid={1}] was not created because a value for {0} must be provided in an import customization file")
    @Key("APNX-1-4499-005")
    String APNX_1_4499_005();

    /**
     * Three arguments: {0} is the field, {1} the id and {2} the uuid, even though {0} comes last
     * in the text.
     */
    @DefaultStringValue("The integration [id={1} uuid={2}] was not updated because a value for {0} must be provided in an import customization file")
    @Key("APNX-1-4499-006")
    String APNX_1_4499_006();

    /**
     * The 4499 messages repeat the 4298 wording for integrations, without the trailing period;
     * callers use the code, so the two series must not be merged.
     */
    @DefaultStringValue("Name may not contain special characters or spaces")
    @Key("APNX-1-4499-007")
    String APNX_1_4499_007();

    @DefaultStringValue("Rule input name already exists: [{0}]")
    @Key("APNX-1-4499-008")
    String APNX_1_4499_008();

    @DefaultStringValue("Rule input name may not be empty, start with a number, or contain special characters or spaces")
    @Key("APNX-1-4499-009")
    String APNX_1_4499_009();

    @DefaultStringValue("Name is required")
    @Key("APNX-1-4499-010")
    String APNX_1_4499_010();

    @DefaultStringValue("Rule folder is required")
    @Key("APNX-1-4499-011")
    String APNX_1_4499_011();

    @DefaultStringValue("Error creating new Integration")
    @Key("APNX-1-4499-012")
    String APNX_1_4499_012();

    @DefaultStringValue("The name of the Integration already exists. Enter a different name")
    @Key("APNX-1-4499-013")
    String APNX_1_4499_013();

    @DefaultStringValue("Application is required")
    @Key("APNX-1-4499-014")
    String APNX_1_4499_014();

    @DefaultStringValue("The selected application could not be found")
    @Key("APNX-1-4499-015")
    String APNX_1_4499_015();

    @DefaultStringValue("The '{0}' integration was created, but could not be added to the '{1}' application")
    @Key("APNX-1-4499-016")
    String APNX_1_4499_016();

    @DefaultStringValue("The integration could not be saved; size limit exceeded")
    @Key("APNX-1-4499-017")
    String APNX_1_4499_017();

    @DefaultStringValue("An unexpected error occurred. Details: {0}")
    @Key("APNX-1-4500-000")
    String APNX_1_4500_000();

    /**
     * The doubled quotes around {0} follow MessageFormat quoting, so once formatted they print as
     * one single quote around the input name; a lone quote would instead start a quoted section
     * and stop {0} from being replaced. Keep them doubled if this text is edited.
     */
    @DefaultStringValue("Upper bound value must be greater than the lower bound when using the between operator at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-001")
    String APNX_1_4500_001();

    @DefaultStringValue("The expression must output a {0} but was of type {1} instead")
    @Key("APNX-1-4500-002")
    String APNX_1_4500_002();

    @DefaultStringValue("The defined list of values must have at least one item in the list")
    @Key("APNX-1-4500-003")
    String APNX_1_4500_003();

    @DefaultStringValue("Duplicate items are not allowed in the defined list but the values were: {0}")
    @Key("APNX-1-4500-004")
    String APNX_1_4500_004();

    /**
     * The 4,000 limit is fixed in the text; {0} is the count the user entered.
     */
    @DefaultStringValue("Value may not be longer than 4,000 characters. You have entered {0} characters.")
    @Key("APNX-1-4500-005")
    String APNX_1_4500_005();

    @DefaultStringValue("Values in the defined list cannot be null")
    @Key("APNX-1-4500-006")
    String APNX_1_4500_006();

    @DefaultStringValue("Decisions using the Unique hit policy cannot have rows with overlapping logic defined. Only a single row can match at a time.")
    @Key("APNX-1-4500-007")
    String APNX_1_4500_007();

    @DefaultStringValue("Duplicate items are not allowed in the defined list")
    @Key("APNX-1-4500-008")
    String APNX_1_4500_008();

    /**
     * Doubled quotes as in the between-operator message above: a MessageFormat-style formatter
     * turns each pair into one quote, and a single quote would swallow the {0} placeholder.
     */
    @DefaultStringValue("There are no valid values between the defined lower and upper bounds when using the between operator at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-009")
    String APNX_1_4500_009();

    /**
     * Same doubled-quote rule as the other operator messages; {0} is the input name and {1} the
     * row.
     */
    @DefaultStringValue("Upper bound value must be greater than the lower bound when using the from operator at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-010")
    String APNX_1_4500_010();

    /**
     * Same doubled-quote rule; {0} and {1} name the first failing input and row, so the caller
     * must pass them in that order.
     */
    @DefaultStringValue("There are invalid or undefined input values. The first error in the decision was at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-011")
    String APNX_1_4500_011();

    // Push notification errors
    @DefaultStringValue("Invalid platform specified in the User-Agent header of request.")
    @Key("APNX-1-4501-000")
    String APNX_1_4501_000();

    /**
     * The escaped quotes print literally, showing the JSON field name the client must send.
     */
    @DefaultStringValue("Missing device token from request payload. Use deviceToken=\"...\" in top level of request JSON")
    @Key("APNX-1-4501-001")
    String APNX_1_4501_001();

    @DefaultStringValue("Missing public key from request payload. Use publicKey=\"...\" in top level of request JSON")
    @Key("APNX-1-4501-002")
    String APNX_1_4501_002();

    @DefaultStringValue("Invalid encryption algorithm. Underlying error: {0}")
    @Key("APNX-1-4501-003")
    String APNX_1_4501_003();

    @DefaultStringValue("Push notification encryption failed. Underlying error: {0}")
    @Key("APNX-1-4501-004")
    String APNX_1_4501_004();

    @DefaultStringValue("App token deregistration failed due to insufficient privileges")
    @Key("APNX-1-4501-005")
    String APNX_1_4501_005();

    @DefaultStringValue("Invalid push notifications test mode configuration: {0}")
    @Key("APNX-1-4501-006")
    String APNX_1_4501_006();

    @DefaultStringValue("Push notifications won't be sent because they are disabled in admin console")
    @Key("APNX-1-4501-007")
    String APNX_1_4501_007();

    @DefaultStringValue("{0} is being edited by {1}")
    @Key("APNX-1-4502-000")
    String APNX_1_4502_000();

    @DefaultStringValue("Function should not print an internal type")
    @Key("APNX-1-4503-000")
    String APNX_1_4503_000();

    /*
     * APNX-1-4504: Connected System or Integration Errors
     */
    @DefaultStringValue("An unexpected error occurred. Details: {0}")
    @Key("APNX-1-4504-000")
    String APNX_1_4504_000();

    @DefaultStringValue("Error reading connected system")
    @Key("APNX-1-4504-001")
    String APNX_1_4504_001();

    @DefaultStringValue("Error saving or updating connected system")
    @Key("APNX-1-4504-002")
    String APNX_1_4504_002();

    /**
     * The id slot is empty and the uuid is {1}, so {0} (the field) is still the first argument
     * even though it appears later in the sentence.
     */
    @DefaultStringValue("The connected system [id= uuid={1}] was not created because a value for {0} must be provided in an import customization file")
    @Key("APNX-1-4504-003")
    String APNX_1_4504_003();

    /**
     * {2} is the list of allowed values, formatted by the caller into one string.
     */
    @DefaultStringValue("The connected system [id= uuid={1}] was not created because the value for {0} must be one of the following: {2}")
    @Key("APNX-1-4504-004")
    String APNX_1_4504_004();

    @DefaultStringValue("Could not cast field {0} to type {1}. Received type {2}")
    @Key("APNX-1-4504-005")
    String APNX_1_4504_005();

    @DefaultStringValue("The connected system [id= uuid={1}] was not created because the value for {0} must begin with one of the following: {2}")
    @Key("APNX-1-4504-006")
    String APNX_1_4504_006();

    @DefaultStringValue("The connected system [id= uuid={1}] was not created because the value for {0} must be no more than {2} characters")
    @Key("APNX-1-4504-007")
    String APNX_1_4504_007();

    /**
     * Unlike the other connected system messages, the uuid here is {0}, because this message takes
     * no field name.
     */
    @DefaultStringValue("The connected system [id= uuid={0}] was not created because an invalid value was provided for the region. Please refer to the AWS documentation for valid region values")
    @Key("APNX-1-4504-008")
    String APNX_1_4504_008();

    @DefaultStringValue("The connected system or integration [id= uuid={0}] could not be migrated properly")
    @Key("APNX-1-4504-009")
    String APNX_1_4504_009();

    @DefaultStringValue("The selected Connected System contains an invalid URL. Please check the URL and try again")
    @Key("APNX-1-4504-010")
    String APNX_1_4504_010();

    /**
     * "Less than 81" means at most 80 characters; {0} is the current count.
     */
    @DefaultStringValue("Document name must be less than 81 characters. Current character count: {0}")
    @Key("APNX-1-4505-000")
    String APNX_1_4505_000();

    /**
     * "Less than 12,000" means at most 11,999 characters; {0} is the current count.
     */
    @DefaultStringValue("Document description must be less than 12,000 characters. Current character count: {0}")
    @Key("APNX-1-4505-001")
    String APNX_1_4505_001();

    @DefaultStringValue("Select either new document name, or a document to overwrite if you want to access an existing document")
    @Key("APNX-1-4505-002")
    String APNX_1_4505_002();

    @DefaultStringValue("The specified 'Save in Folder' doesn't exist or you do not have enough privileges to access it")
    @Key("APNX-1-4505-003")
    String APNX_1_4505_003();

    @DefaultStringValue("New document name cannot contain only blank spaces")
    @Key("APNX-1-4505-004")
    String APNX_1_4505_004();

    @DefaultStringValue("Query has failed: {0}")
    @Key("APNX-1-4505-005")
    String APNX_1_4505_005();

    @DefaultStringValue("Entity is required")
    @Key("APNX-1-4505-006")
    String APNX_1_4505_006();

    @DefaultStringValue("The specified 'Document to Update' doesn't exist or you do not have enough privileges to access it")
    @Key("APNX-1-4505-007")
    String APNX_1_4505_007();

    @DefaultStringValue("Select either new document name, or a document to update if you want to access an existing document")
    @Key("APNX-1-4505-008")
    String APNX_1_4505_008();

    @DefaultStringValue("Either selection or filters are invalid: {0}")
    @Key("APNX-1-4505-009")
    String APNX_1_4505_009();

    @DefaultStringValue("A query must not contain both a 'filter' and a 'logical expression' parameter.")
    @Key("APNX-1-4505-010")
    String APNX_1_4505_010();

    /**
     * "Less than 31" means at most 30 characters for a sheet name.
     */
    @DefaultStringValue("Sheet name must be less than 31 characters. Current character count: {0}")
    @Key("APNX-1-4505-011")
    String APNX_1_4505_011();

    @DefaultStringValue("Sheet number {0} doesn't exist in the excel document. Make sure to use a valid template.")
    @Key("APNX-1-4505-012")
    String APNX_1_4505_012();

    /**
     * Sheet numbers start at 1, so 0 or a negative value gets this message with that value as {0}.
     */
    @DefaultStringValue("Sheet number should be greater than or equal to 1. Specified value: {0}")
    @Key("APNX-1-4505-013")
    String APNX_1_4505_013();

    @DefaultStringValue("Starting cell is invalid. Specified value: {0}")
    @Key("APNX-1-4505-014")
    String APNX_1_4505_014();

    @DefaultStringValue("Email subject and email message are required in order to send the exported file to an email address")
    @Key("APNX-1-4505-015")
    String APNX_1_4505_015();

    @DefaultStringValue("Invalid email recipients. The specified group is empty: {0}")
    @Key("APNX-1-4505-016")
    String APNX_1_4505_016();

    @DefaultStringValue("Invalid email recipients. The specified user or group does not exist, has been deleted or deactivated, or you don't have sufficient privileges to view the user")
    @Key("APNX-1-4505-017")
    String APNX_1_4505_017();

    @DefaultStringValue("A query must not contain both a 'selection' and an 'aggregation' parameter.")
    @Key("APNX-1-4505-018")
    String APNX_1_4505_018();

    @DefaultStringValue("Filters field must be of type QueryFilter or LogicalExpression")
    @Key("APNX-1-4505-019")
    String APNX_1_4505_019();

    @DefaultStringValue("Custom header cells are required when custom header values are provided.")
    @Key("APNX-1-4505-020")
    String APNX_1_4505_020();

    @DefaultStringValue("Custom header values are required when custom header cells are provided.")
    @Key("APNX-1-4505-021")
    String APNX_1_4505_021();

    @DefaultStringValue("The custom header cells and custom header values arrays must have the same length.")
    @Key("APNX-1-4505-022")
    String APNX_1_4505_022();

    @DefaultStringValue("There is at least one invalid custom header cell: {0}.")
    @Key("APNX-1-4505-023")
    String APNX_1_4505_023();

    @DefaultStringValue("Custom headers can't be located below the starting cell. Otherwise, they would be overwritten by data being exported.")
    @Key("APNX-1-4505-024")
    String APNX_1_4505_024();

    @DefaultStringValue("The export operation has been aborted due to insufficient memory. Consider filtering your data, or reducing the number of columns being fetched if you are trying to export a large data set.")
    @Key("APNX-1-4505-025")
    String APNX_1_4505_025();

    @DefaultStringValue("Error accessing data store entity: {0}. Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-026")
    String APNX_1_4505_026();

    /**
     * The escaped quotes print as plain double quotes. The list of delimiters is fixed text, so
     * adding a delimiter elsewhere means updating this message too.
     */
    @DefaultStringValue("Invalid csv delimiter {0}. A CSV delimiter must be one of the following values: \"TAB\", \"COMMA\", \"SEMICOLON\", \"SPACE\",  \"PIPE\", \"CARET\"")
    @Key("APNX-1-4505-027")
    String APNX_1_4505_027();

    /**
     * The listed formats are fixed text; keep them in step with the formats actually accepted.
     */
    @DefaultStringValue("Invalid output format {0}. The output format must be one of the following values: \"EXCEL\", \"CSV\"")
    @Key("APNX-1-4505-028")
    String APNX_1_4505_028();

    @DefaultStringValue("The selected document to update is not of type {0}")
    @Key("APNX-1-4505-029")
    String APNX_1_4505_029();

    @DefaultStringValue("A sheet with this name already exists: {0}. Please enter a unique name.")
    @Key("APNX-1-4505-030")
    String APNX_1_4505_030();

    @DefaultStringValue("The process does not exist, has been deleted, or you do not have permission to start it.")
    @Key("APNX-1-4505-031")
    String APNX_1_4505_031();

    @DefaultStringValue("'Save in Folder' is required when creating a new document.")
    @Key("APNX-1-4505-032")
    String APNX_1_4505_032();

    @DefaultStringValue("Custom cell positions are required when custom cell values are provided.")
    @Key("APNX-1-4505-033")
    String APNX_1_4505_033();

    @DefaultStringValue("Custom cell values are required when custom cell positions are provided.")
    @Key("APNX-1-4505-034")
    String APNX_1_4505_034();

    @DefaultStringValue("The custom cell positions and custom cell values arrays must have the same length.")
    @Key("APNX-1-4505-035")
    String APNX_1_4505_035();

    @DefaultStringValue("There is at least one invalid custom cell position: {0}.")
    @Key("APNX-1-4505-036")
    String APNX_1_4505_036();

    @DefaultStringValue("Custom cell positions can't refer to cells below the starting cell. Otherwise, they would be overwritten by data being exported.")
    @Key("APNX-1-4505-037")
    String APNX_1_4505_037();

    /**
     * The {0} placeholder is not substituted by Constants, which returns the raw string; callers
     * must format it themselves, so the placeholder index order is part of the contract with those
     * callers.
     */
    @DefaultStringValue("Unable to export. Maximum number of columns exceeded: {0}")
    @Key("APNX-1-4505-038")
    String APNX_1_4505_038();

    @DefaultStringValue("Unable to complete document update. Document to Update is locked by another process.")
    @Key("APNX-1-4505-039")
    String APNX_1_4505_039();

    /**
     * The -039, -040 and -041 messages form a progression by how much is known about the lock: no
     * holder, holder only, then document and holder, in that argument order.
     */
    @DefaultStringValue("Unable to complete document update. Document to Update is locked by {0}.")
    @Key("APNX-1-4505-040")
    String APNX_1_4505_040();

    /**
     * Argument order is document first, then lock holder; swapping them in a caller yields a
     * misleading message with no error.
     */
    @DefaultStringValue("Unable to complete document update. Document to Update: {0}, is locked by {1}.")
    @Key("APNX-1-4505-041")
    String APNX_1_4505_041();

    @DefaultStringValue("Unable to convert row data to {0} data type: {1}")
    @Key("APNX-1-4505-042")
    String APNX_1_4505_042();

    @DefaultStringValue("Error in Record List. The number of identifiers must match the number of items. Count of identifiers: {0}, count of items: {1}")
    @Key("APNX-1-4505-043")
    String APNX_1_4505_043();

    @DefaultStringValue("Error in Record List. The \"totalCount\" returned by the expression cannot be less than 0. Received: {0}")
    @Key("APNX-1-4505-044")
    String APNX_1_4505_044();

    /**
     * {1} is a size in megabytes, so callers must pass the already converted number, not a byte
     * count.
     */
    @DefaultStringValue("The export operation for {0} has been aborted due to having a row of data larger than {1} MB. Try exporting fewer columns.")
    @Key("APNX-1-4505-045")
    String APNX_1_4505_045();

    /**
     * The text commits to a 100 times expansion ratio; if the check that raises this code uses a
     * different ratio, this wording becomes false.
     */
    @DefaultStringValue("Unable to update file {0}. The file size of the 'Document to Update' is at least 100 times larger when uncompressed, which constitutes a security risk.")
    @Key("APNX-1-4505-046")
    String APNX_1_4505_046();

    @DefaultStringValue("Unable to update file {0}. The file size of the uncompressed 'Document to Update' is too large.")
    @Key("APNX-1-4505-047")
    String APNX_1_4505_047();

    @DefaultStringValue("An error occurred during evaluation of the record source expression - {0} Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-048")
    String APNX_1_4505_048();

    @DefaultStringValue("Failed to load the process report with id: {0}.")
    @Key("APNX-1-4505-049")
    String APNX_1_4505_049();

    @DefaultStringValue("Failed to load the process report with id: {0}. Either the report document has been deleted or you do not have permission to perform this action.")
    @Key("APNX-1-4505-050")
    String APNX_1_4505_050();

    /**
     * Both arguments are milliseconds: the elapsed time first, then the configured limit.
     */
    @DefaultStringValue("The record list generation was cancelled by the system after {0} ms. The time limit for generating a process-backed record list is {1} ms. Please contact your administrator.")
    @Key("APNX-1-4505-051")
    String APNX_1_4505_051();

    /**
     * The page size of 1,000 is stated to users here; it must match the page size actually used by
     * the export fetch.
     */
    @DefaultStringValue("Service-backed record unable to fetch data. Make sure your source expression returns data when using a page size of 1,000 if you want to enable 'Export to Excel' for this record list.")
    @Key("APNX-1-4505-052")
    String APNX_1_4505_052();

    @DefaultStringValue("An error occurred when attempting to perform query for process report {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-053")
    String APNX_1_4505_053();

    @DefaultStringValue("An error occurred while attempting to setup the export for {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-054")
    String APNX_1_4505_054();

    @DefaultStringValue("An error occurred with the given 'Document to Update' {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-055")
    String APNX_1_4505_055();

    @DefaultStringValue("An error occurred when attempting to write the document {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-056")
    String APNX_1_4505_056();

    @DefaultStringValue("Error occurred during export. Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-057")
    String APNX_1_4505_057();

    @DefaultStringValue("An error occurred while retrieving the data for: {0}. Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-058")
    String APNX_1_4505_058();

    @DefaultStringValue("Report is required")
    @Key("APNX-1-4505-059")
    String APNX_1_4505_059();

    @DefaultStringValue("Invalid character found on line \"{0}\" while exporting process report to CSV. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-060")
    String APNX_1_4505_060();

    @DefaultStringValue("An error occurred while generating excel document headers. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-061")
    String APNX_1_4505_061();

    @DefaultStringValue("Newly synced data found. Please retry export.")
    @Key("APNX-1-4505-062")
    String APNX_1_4505_062();

    @DefaultStringValue("Failed to connect to data server. The ability to store and retrieve application patches will not be available until the connection is reestablished. Check the status of the data server.")
    @Key("APNX-1-4506-001")
    String APNX_1_4506_001();

    @DefaultStringValue("The process with the given ID does not exist. It may have been deleted.")
    @Key("APNX-1-4507-001")
    String APNX_1_4507_001();

    @DefaultStringValue("The line you are attempting to debug [{0}] was not evaluated because the following error occurred elsewhere in the expression: {1}")
    @Key("APNX-1-4508-000")
    String APNX_1_4508_000();

    @DefaultStringValue("The line you are attempting to debug [{0}] was not evaluated. This may be because the line is located within a function that does not evaluate all its parameters (such as if(), choose(), and(), etc) or because the line does not contain an expression object that returns a result.")
    @Key("APNX-1-4508-001")
    String APNX_1_4508_001();

    /**
     * Memory Circuit Breaker
     */
    @DefaultStringValue("The Memory Circuit Breaker prevented this evaluation from completing due to insufficient resources. Please contact your system administrator. ({0})")
    @Key("APNX-1-4510-000")
    String APNX_1_4510_000();

    /**
     * Doubled single quotes are the MessageFormat escape for a literal quote; a single quote would
     * start a quoted span and hide the following text, including any placeholder, if the string is
     * formatted.
     */
    @DefaultStringValue("''groupType'' is a required parameter for a!groupsByType")
    @Key("APNX-1-4511-001")
    String APNX_1_4511_001();

    @DefaultStringValue("''groupType'' cannot be null")
    @Key("APNX-1-4511-002")
    String APNX_1_4511_002();

    @DefaultStringValue("Cannot cast {0} to group type")
    @Key("APNX-1-4511-003")
    String APNX_1_4511_003();

    @DefaultStringValue("The group type {0} does not exist")
    @Key("APNX-1-4511-004")
    String APNX_1_4511_004();

    /**
     * The message states that start indices are 1-based, so a start index of 0 is reported with
     * this code.
     */
    @DefaultStringValue("An invalid start index of {0} was passed in. Start indices must be greater or equal to 1.")
    @Key("APNX-1-4511-005")
    String APNX_1_4511_005();

    /**
     * The -006 and -007 messages bound batchSize to the inclusive range 0 to 10,000; 0 itself is
     * accepted by this wording.
     */
    @DefaultStringValue("''batchSize'' must not be less than 0, but was {0}.")
    @Key("APNX-1-4511-006")
    String APNX_1_4511_006();

    /**
     * The 10,000 upper bound appears only as literal text here; changing the limit elsewhere
     * requires editing this string and every translation.
     */
    @DefaultStringValue("''batchSize'' must not be greater than 10,000, but was {0}.")
    @Key("APNX-1-4511-007")
    String APNX_1_4511_007();

    @DefaultStringValue("Could not cast from {0} to PagingInfo.")
    @Key("APNX-1-4511-008")
    String APNX_1_4511_008();

    @DefaultStringValue("Too many values for parameter; expected 1 groupType, but found {0}.")
    @Key("APNX-1-4511-009")
    String APNX_1_4511_009();

    @DefaultStringValue("''groupName'' is a required parameter for a!groupsByName")
    @Key("APNX-1-4511-010")
    String APNX_1_4511_010();

    @DefaultStringValue("''groupName'' must be of type text, but was {0}")
    @Key("APNX-1-4511-011")
    String APNX_1_4511_011();

    @DefaultStringValue("''groupName'' cannot be null")
    @Key("APNX-1-4511-012")
    String APNX_1_4511_012();

    @DefaultStringValue("Too many values for parameter; expected 1 groupName, but found {0}.")
    @Key("APNX-1-4511-013")
    String APNX_1_4511_013();

    @DefaultStringValue("''group'' is a required parameter for a!groupMembers.")
    @Key("APNX-1-4511-014")
    String APNX_1_4511_014();

    @DefaultStringValue("''group'' cannot be null.")
    @Key("APNX-1-4511-015")
    String APNX_1_4511_015();

    @DefaultStringValue("Expression evaluation error at function ''a!groupMembers'': [InvalidGroupException].")
    @Key("APNX-1-4511-016")
    String APNX_1_4511_016();

    @DefaultStringValue("Expression evaluation error at function ''a!groupMembers'': Insufficient permission")
    @Key("APNX-1-4511-017")
    String APNX_1_4511_017();

    @DefaultStringValue("The field {0} does not exist.")
    @Key("APNX-1-4511-018")
    String APNX_1_4511_018();

    @DefaultStringValue("Too many values for parameter; expected 1 group, but found {0}.")
    @Key("APNX-1-4511-019")
    String APNX_1_4511_019();

    @DefaultStringValue("Cannot cast {0} to group.")
    @Key("APNX-1-4511-020")
    String APNX_1_4511_020();

    @DefaultStringValue("Cannot cast {0} to boolean.")
    @Key("APNX-1-4511-021")
    String APNX_1_4511_021();

    @DefaultStringValue("Cannot cast {0} to text.")
    @Key("APNX-1-4511-022")
    String APNX_1_4511_022();

    /**
     * The allowed values are listed literally in capitals; the text also allows null, so only a
     * non-null value outside ALL, GROUP and USER should yield this code.
     */
    @DefaultStringValue("Expression evaluation error at function a!groupMembers: memberType has an invalid value. ''memberType'' must be null or one of the following values: ''ALL'', ''GROUP'', or ''USER''.")
    @Key("APNX-1-4511-023")
    String APNX_1_4511_023();

    @DefaultStringValue("Too many values for parameter ''username''; expected 1 user, but found {0}.")
    @Key("APNX-1-4511-024")
    String APNX_1_4511_024();

    @DefaultStringValue("Cannot cast from {0} to User.")
    @Key("APNX-1-4511-025")
    String APNX_1_4511_025();

    @DefaultStringValue("Cannot cast from {0} to List of Group.")
    @Key("APNX-1-4511-026")
    String APNX_1_4511_026();

    @DefaultStringValue("The data retrieval was canceled by the system due to a timeout.  Please refresh the page and contact your system administrator if problems persist.")
    @Key("APNX-1-4512-000")
    String APNX_1_4512_000();

    @DefaultStringValue("Only system administrators can perform a username change.")
    @Key("APNX-1-4513-000")
    String APNX_1_4513_000();

    @DefaultStringValue("Null array input passed to username change service.")
    @Key("APNX-1-4513-001")
    String APNX_1_4513_001();

    @DefaultStringValue("Length of input arrays passed to username change service do not match.")
    @Key("APNX-1-4513-002")
    String APNX_1_4513_002();

    @DefaultStringValue("Duplicate usernames are present in the new usernames input array.")
    @Key("APNX-1-4513-003")
    String APNX_1_4513_003();

    @DefaultStringValue("Duplicate usernames are present in the user UUIDs input array.")
    @Key("APNX-1-4513-004")
    String APNX_1_4513_004();

    @DefaultStringValue("New username is invalid: [{0}].")
    @Key("APNX-1-4513-005")
    String APNX_1_4513_005();

    @DefaultStringValue("Username specified for user which does not exist: [{0}].")
    @Key("APNX-1-4513-006")
    String APNX_1_4513_006();

    @DefaultStringValue("The username could not be changed because {0} is already taken.")
    @Key("APNX-1-4513-007")
    String APNX_1_4513_007();

    @DefaultStringValue("Invalid user UUID (null or empty)")
    @Key("APNX-1-4513-008")
    String APNX_1_4513_008();

    @DefaultStringValue("Invalid old username(s): [{0}].")
    @Key("APNX-1-4513-009")
    String APNX_1_4513_009();

    /**
     * Paired with -009: this variant is for when the count of bad usernames exceeds the shown
     * limit {0}, so the list is not printed in full.
     */
    @DefaultStringValue("Invalid old username(s): more than [{0}] invalid usernames.")
    @Key("APNX-1-4513-010")
    String APNX_1_4513_010();

    @DefaultStringValue("Cannot rename system username: [{0}].")
    @Key("APNX-1-4513-011")
    String APNX_1_4513_011();

    @DefaultStringValue("Users cannot rename themselves.")
    @Key("APNX-1-4513-012")
    String APNX_1_4513_012();

    @DefaultStringValue("Invalid request for process model memory metrics")
    @Key("APNX-1-4514-000")
    String APNX_1_4514_000();

    @DefaultStringValue("Invalid response received from process model metrics request")
    @Key("APNX-1-4514-001")
    String APNX_1_4514_001();

    @DefaultStringValue("Unknown error received from process model metrics request")
    @Key("APNX-1-4514-002")
    String APNX_1_4514_002();

    @DefaultStringValue("Unable to deserialize response received from process model metrics request")
    @Key("APNX-1-4514-003")
    String APNX_1_4514_003();

    @DefaultStringValue("Unable to find error code in response received from process model metrics request")
    @Key("APNX-1-4514-004")
    String APNX_1_4514_004();

    @DefaultStringValue("Process memory calculations are disabled")
    @Key("APNX-1-4514-005")
    String APNX_1_4514_005();

    @DefaultStringValue("Unknown error received from rule performance trends request")
    @Key("APNX-1-4516-000")
    String APNX_1_4516_000();

    @DefaultStringValue("Unable to deserialize response received from rule performance trends request")
    @Key("APNX-1-4516-001")
    String APNX_1_4516_001();

    @DefaultStringValue("Unable to find error code in response received from rule performance trends request")
    @Key("APNX-1-4516-002")
    String APNX_1_4516_002();

    @DefaultStringValue("Unable to convert rule performance trends response into a value")
    @Key("APNX-1-4516-003")
    String APNX_1_4516_003();

    @DefaultStringValue("Invalid response received from rule performance trends request")
    @Key("APNX-1-4516-004")
    String APNX_1_4516_004();

    @DefaultStringValue("The performance view metrics do not exist, have been deleted, or you do not have sufficient privileges to access its data")
    @Key("APNX-1-4517-000")
    String APNX_1_4517_000();

    @DefaultStringValue("The UI for the performance view cannot be generated. Please contact a system administrator for additional details.")
    @Key("APNX-1-4517-001")
    String APNX_1_4517_001();

    @DefaultStringValue("Unable to read Process Report with given UUID.")
    @Key("APNX-1-4518-000")
    String APNX_1_4518_000();

    @DefaultStringValue("Unknown error received from record response time endpoints request")
    @Key("APNX-1-4519-000")
    String APNX_1_4519_000();

    @DefaultStringValue("Unable to deserialize response received from record response time endpoints request")
    @Key("APNX-1-4519-001")
    String APNX_1_4519_001();

    @DefaultStringValue("Unable to find error code in response received from record response time endpoints request")
    @Key("APNX-1-4519-002")
    String APNX_1_4519_002();

    @DefaultStringValue("Record response times is disabled")
    @Key("APNX-1-4519-003")
    String APNX_1_4519_003();

    @DefaultStringValue("An error occurred while retrieving record response time endpoints")
    @Key("APNX-1-4519-004")
    String APNX_1_4519_004();

    @DefaultStringValue("Invalid response received from user response time endpoints request")
    @Key("APNX-1-4519-005")
    String APNX_1_4519_005();

    /**
     * Within 4519 the suffix groups requests: 000 to 005 for endpoints, 010 to 014 for response
     * times calls, 020 to 024 for the performance view and 030 to 034 for collection disabled; new
     * codes should follow the matching block.
     */
    @DefaultStringValue("Unable to understand call received for record response times request")
    @Key("APNX-1-4519-010")
    String APNX_1_4519_010();

    @DefaultStringValue("Unable to deserialize call received for record response times request")
    @Key("APNX-1-4519-011")
    String APNX_1_4519_011();

    @DefaultStringValue("Unable to find error code in call received for record response times request")
    @Key("APNX-1-4519-012")
    String APNX_1_4519_012();

    @DefaultStringValue("Unknown error in call received for record response times request")
    @Key("APNX-1-4519-013")
    String APNX_1_4519_013();

    @DefaultStringValue("Unexpected error received for record response times request")
    @Key("APNX-1-4519-014")
    String APNX_1_4519_014();

    @DefaultStringValue("Unknown error received from record response time performance view request")
    @Key("APNX-1-4519-020")
    String APNX_1_4519_020();

    @DefaultStringValue("Unable to deserialize call received for record response time performance view request")
    @Key("APNX-1-4519-021")
    String APNX_1_4519_021();

    @DefaultStringValue("Unable to find error code in call received for record response time performance view request")
    @Key("APNX-1-4519-022")
    String APNX_1_4519_022();

    @DefaultStringValue("An error occurred while retrieving record response time performance view")
    @Key("APNX-1-4519-023")
    String APNX_1_4519_023();

    @DefaultStringValue("Invalid response received from record response time performance view request")
    @Key("APNX-1-4519-024")
    String APNX_1_4519_024();

    @DefaultStringValue("Unable to understand call received for record response time collection disabled request")
    @Key("APNX-1-4519-030")
    String APNX_1_4519_030();

    @DefaultStringValue("Unable to deserialize call received for record response time collection disabled request")
    @Key("APNX-1-4519-031")
    String APNX_1_4519_031();

    @DefaultStringValue("Unable to find error code in call received for record response time collection disabled request")
    @Key("APNX-1-4519-032")
    String APNX_1_4519_032();

    @DefaultStringValue("Unknown error in call received for record response time collection disabled request")
    @Key("APNX-1-4519-033")
    String APNX_1_4519_033();

    @DefaultStringValue("Unexpected error received for record response time collection disabled request")
    @Key("APNX-1-4519-034")
    String APNX_1_4519_034();

    @DefaultStringValue("Only system administrators can start Health Check data collection.")
    @Key("APNX-1-4520-000")
    String APNX_1_4520_000();

    @DefaultStringValue("Health Check detected that this is a distributed environment without shared logs. Configure shared logs in order to continue running Health Check from this page.")
    @Key("APNX-1-4520-001")
    String APNX_1_4520_001();

    @DefaultStringValue("A deprecated Acme Health Check plug-in has been detected on this environment. Remove this plug-in in order to continue running Health Check from this page.")
    @Key("APNX-1-4520-002")
    String APNX_1_4520_002();

    @DefaultStringValue("Unable to run Health Check. Health Check must be set up and configured in the Admin Console before you can start a run")
    @Key("APNX-1-4520-003")
    String APNX_1_4520_003();

    /**
     * Escaped double quotes are Java string escapes and appear literally in the message; the
     * accepted literals are exactly "true" and "false".
     */
    @DefaultStringValue("The value provided for {0} is not a valid boolean. Boolean must be specified as \"true\" or \"false\".")
    @Key("APNX-1-4520-100")
    String APNX_1_4520_100();

    /**
     * The example time format in this text must match what the parser accepts, since users are
     * told to type it this way.
     */
    @DefaultStringValue("The values provided for {0} are not a valid datetime. The date (year, month and day) must be a valid calendar date, and time must be specified as hh:mm AM/PM, such as 11:00 PM")
    @Key("APNX-1-4520-101")
    String APNX_1_4520_101();

  @DefaultStringValue("The value provided for {0} is not a valid frequency. Frequency must be one of the following: 1,2,3,4.")
  @Key("APNX-1-4520-102")
  String APNX_1_4520_102();

  /**
   * Default text applies whenever no localized properties entry matches the key. Keep wording
   * edits here in step with any translations that reuse this key.
   */
  @DefaultStringValue("Automatic upload is true, but a username and password were not provided. A username and password must be provided when automatic upload is true.")
  @Key("APNX-1-4520-103")
  String APNX_1_4520_103();

  @DefaultStringValue("Unable to generate the data collection zip file")
  @Key("APNX-1-4520-203")
  String APNX_1_4520_203();

  @DefaultStringValue("Invalid Community credentials")
  @Key("APNX-1-4520-204")
  String APNX_1_4520_204();

  @DefaultStringValue("Community took too long to respond")
  @Key("APNX-1-4520-205")
  String APNX_1_4520_205();

  @DefaultStringValue("Community unresponsive")
  @Key("APNX-1-4520-206")
  String APNX_1_4520_206();

  @DefaultStringValue("Run encountered an error during data analysis")
  @Key("APNX-1-4520-207")
  String APNX_1_4520_207();

  @DefaultStringValue("Run encountered an error during data collection")
  @Key("APNX-1-4520-208")
  String APNX_1_4520_208();

  @DefaultStringValue("Unable to connect to Community")
  @Key("APNX-1-4520-209")
  String APNX_1_4520_209();

  @DefaultStringValue("Error encountered during zip file generation")
  @Key("APNX-1-4520-210")
  String APNX_1_4520_210();

  @DefaultStringValue("Error encountered during download zip")
  @Key("APNX-1-4520-211")
  String APNX_1_4520_211();

  @DefaultStringValue("Error encountered during data review")
  @Key("APNX-1-4520-212")
  String APNX_1_4520_212();

  @DefaultStringValue("Error encountered during data analysis")
  @Key("APNX-1-4520-213")
  String APNX_1_4520_213();

  @DefaultStringValue("Error encountered during download report")
  @Key("APNX-1-4520-214")
  String APNX_1_4520_214();

  @DefaultStringValue("Error encountered during data collection")
  @Key("APNX-1-4520-215")
  String APNX_1_4520_215();

  @DefaultStringValue("You do not have sufficient permissions to access this data. Only system administrators or members of the Health Check Viewers group can use this function.")
  @Key("APNX-1-4520-216")
  String APNX_1_4520_216();

  /**
   * This message and the next share their first sentence and differ only in who is told to set up
   * Health Check. The caller picks between them, so keep the two in step when rewording.
   */
  @DefaultStringValue("a!latestHealthCheck() cannot be evaluated because Health Check has not been configured. To use this function, set up Health Check in the Administration Console.")
  @Key("APNX-1-4520-217")
  String APNX_1_4520_217();

  @DefaultStringValue("a!latestHealthCheck() cannot be evaluated because Health Check has not been configured. To use this function, ask your system administrator to set up Health Check in the Administration Console.")
  @Key("APNX-1-4520-218")
  String APNX_1_4520_218();

  @DefaultStringValue("Only Record Types with a synced source support sync operations.")
  @Key("APNX-1-4521-000")
  String APNX_1_4521_000();

  @DefaultStringValue("An error occurred while attempting to sync the record data. The record type may no longer exist or you may not have permission to view it.")
  @Key("APNX-1-4521-001")
  String APNX_1_4521_001();

  /**
   * A doubled apostrophe is MessageFormat escaping for one apostrophe, so this text reads
   * correctly only after the caller runs it through such a formatter. If it is shown raw, both
   * quote marks appear.
   */
  @DefaultStringValue("Unable to sync because the record type''s data model has been changed in an incompatible way since this sync was triggered.")
  @Key("APNX-1-4521-002")
  String APNX_1_4521_002();

  @DefaultStringValue("Could not sync because the total number of source rows exceeds the maximum allowed for sync.")
  @Key("APNX-1-4521-005")
  String APNX_1_4521_005();

  @DefaultStringValue("Unable to sync because the data source did not respond.")
  @Key("APNX-1-4521-006")
  String APNX_1_4521_006();

  @DefaultStringValue("Unable to sync one or more rows from the source.")
  @Key("APNX-1-4521-007")
  String APNX_1_4521_007();

  @DefaultStringValue("Unable to sync with the data source due to invalid credentials.")
  @Key("APNX-1-4521-008")
  String APNX_1_4521_008();

  @DefaultStringValue("Unable to sync because the data source schema does not match the record type''s data model.")
  @Key("APNX-1-4521-009")
  String APNX_1_4521_009();

  @DefaultStringValue("Unable to sync due to an error in the record type''s data source expression.")
  @Key("APNX-1-4521-010")
  String APNX_1_4521_010();

  @DefaultStringValue("Unable to complete a sync due to a system issue.")
  @Key("APNX-1-4521-011")
  String APNX_1_4521_011();

  @DefaultStringValue("Unable to sync because a source row exceeds the size limit.")
  @Key("APNX-1-4521-012")
  String APNX_1_4521_012();

  @DefaultStringValue("Unable to sync because a field in one of the source rows contains an invalid value.")
  @Key("APNX-1-4521-013")
  String APNX_1_4521_013();

  @DefaultStringValue("Unable to sync due to a system issue.")
  @Key("APNX-1-4521-014")
  String APNX_1_4521_014();

  @DefaultStringValue("Not enough disk space to complete sync.")
  @Key("APNX-1-4521-015")
  String APNX_1_4521_015();

  @DefaultStringValue("Unable to sync due to a system failure.")
  @Key("APNX-1-4521-016")
  String APNX_1_4521_016();

  @DefaultStringValue("Unable to sync due to an error with the data source.")
  @Key("APNX-1-4521-017")
  String APNX_1_4521_017();

  /**
   * Two single quotes on each side of {0} wrap the table name in visible apostrophes after
   * formatting. A lone apostrophe would instead start a quoted section and stop {0} from being
   * replaced.
   */
  @DefaultStringValue("Unable to sync because the source table ''{0}'' was not found")
  @Key("APNX-1-4521-018")
  String APNX_1_4521_018();

  @DefaultStringValue("Unable to sync because source field ''{0}'' was not found")
  @Key("APNX-1-4521-019")
  String APNX_1_4521_019();

  /**
   * Placeholder numbers here are not in reading order. {2} is the source type and {1} is the
   * record type. For example, arguments ("amount", "Number", "Text") give source type Text and
   * record type Number.
   */
  @DefaultStringValue("Unable to sync because of a schema mismatch. The source field ''{0}'' has a different data type ({2}), which is incompatible with the data type of the corresponding record field ({1}).")
  @Key("APNX-1-4521-020")
  String APNX_1_4521_020();

  /**
   * {1} is the expected flag and {2} the actual one. The next message uses the same argument order
   * for the uniqueness flag.
   */
  @DefaultStringValue("Unable to sync because of a schema mismatch. The primary key flag of the source field ''{0}'' was expected to be ''{1}'', but was ''{2}''.")
  @Key("APNX-1-4521-021")
  String APNX_1_4521_021();

  @DefaultStringValue("Unable to sync because of a schema mismatch. The uniqueness flag of the source field ''{0}'' was expected to be ''{1}'', but was ''{2}''.")
  @Key("APNX-1-4521-022")
  String APNX_1_4521_022();

  @DefaultStringValue("Unable to sync because a source row contains an invalid value")
  @Key("APNX-1-4521-030")
  String APNX_1_4521_030();

  @DefaultStringValue("Unable to sync because a source row has a null primary key value")
  @Key("APNX-1-4521-031")
  String APNX_1_4521_031();

  @DefaultStringValue("Invalid index: Cannot index property ''{0}'' of type String into type {1}")
  @Key("APNX-1-4522-000")
  String APNX_1_4522_000();

  @DefaultStringValue("Cannot index by non-homogeneous list")
  @Key("APNX-1-4522-001")
  String APNX_1_4522_001();

  /**
   * {0} is the requested index and {1} is the list size. Both arrive preformatted as text, so the
   * caller controls number formatting.
   */
  @DefaultStringValue("Cannot index number ({0}) into list of size ({1})")
  @Key("APNX-1-4522-002")
  String APNX_1_4522_002();

  @DefaultStringValue("Insert is not supported for {0} types")
  @Key("APNX-1-4522-003")
  String APNX_1_4522_003();

  /**
   * {0} is an operation word and {1} a type name. Several messages below use the same leading
   * pair, which lets one caller fill all of them with one argument pattern.
   */
  @DefaultStringValue("Cannot {0} null {1}")
  @Key("APNX-1-4522-004")
  String APNX_1_4522_004();

  @DefaultStringValue("Cannot {0} {1} using null index")
  @Key("APNX-1-4522-005")
  String APNX_1_4522_005();

  @DefaultStringValue("Cannot update {0} using a list of keys with a scalar value")
  @Key("APNX-1-4522-100")
  String APNX_1_4522_100();

  /**
   * Three arguments in order: the target, the key count, then the value count.
   */
  @DefaultStringValue("Cannot update {0}; received {1} keys and {2} values")
  @Key("APNX-1-4522-101")
  String APNX_1_4522_101();

  /**
   * {1} is the length of the assign list and {2} the length of the target list. Swapping them
   * would invert the mismatch the user sees.
   */
  @DefaultStringValue("Cannot update {0}; length of assign value list ({1}) does not match length of the list to update ({2})")
  @Key("APNX-1-4522-102")
  String APNX_1_4522_102();

  @DefaultStringValue("Cannot index a Map type using a list of null")
  @Key("APNX-1-4522-103")
  String APNX_1_4522_103();

  /**
   * {2} is the type actually received. The allowed types are fixed in the text, so changing what
   * is accepted means changing this wording too.
   */
  @DefaultStringValue("Cannot {0} {1}; invalid index provided of type: {2} (must be String or List of String)")
  @Key("APNX-1-4522-104")
  String APNX_1_4522_104();

  @DefaultStringValue("{0} does not contain a value at key {1}; further indices are not permitted")
  @Key("APNX-1-4522-105")
  String APNX_1_4522_105();

  /**
   * Escaped double quotes are plain Java string escapes, not formatter quoting. They survive
   * whether or not the caller formats the text.
   */
  @DefaultStringValue("Property \"{0}\" is null; Cannot operate on nested property \"{1}\" of null")
  @Key("APNX-1-4522-110")
  String APNX_1_4522_110();

  @DefaultStringValue("Cannot {0} {1} at {2} keys using non-numerical indices")
  @Key("APNX-1-4522-111")
  String APNX_1_4522_111();

  @DefaultStringValue("Error updating {0} at position {1}: {2}")
  @Key("APNX-1-4522-112")
  String APNX_1_4522_112();

  /**
   * Same argument order as the next message: the target, then the key description. The next one
   * adds two lengths, assign list first.
   */
  @DefaultStringValue("Cannot update {0} at {1} keys using scalar assign value; list required")
  @Key("APNX-1-4522-113")
  String APNX_1_4522_113();

  @DefaultStringValue("Cannot update {0} at {1} keys; length of assign value list ({2}) does not match length of the list to update ({3})")
  @Key("APNX-1-4522-114")
  String APNX_1_4522_114();

  @DefaultStringValue("Cannot update {0}; using a scalar value to update a list of length ({1})")
  @Key("APNX-1-4522-115")
  String APNX_1_4522_115();

  /**
   * Four arguments: operation, type, list position, and the name of the null item.
   */
  @DefaultStringValue("Cannot {0} {1} at position {2} in list; {3} is null")
  @Key("APNX-1-4522-116")
  String APNX_1_4522_116();

  @DefaultStringValue("There was an error with the deployment.")
  @Key("APNX-1-4523-000")
  String APNX_1_4523_000();

  /**
   * This message has no placeholders. Its wording reflects that a deployment continues after this
   * message is shown.
   */
  @DefaultStringValue("When your deployment completes, you will receive a News post. Please wait for the post before attempting another deployment.")
  @Key("APNX-1-4523-001")
  String APNX_1_4523_001();

  @DefaultStringValue("Design deployment is disabled on the remote environment.")
  @Key("APNX-1-4523-002")
  String APNX_1_4523_002();

  @DefaultStringValue("There was an error with the deployment message.")
  @Key("APNX-1-4523-003")
  String APNX_1_4523_003();

  @DefaultStringValue("Failed to execute database scripts due to a SQL Grammar Exception.")
  @Key("APNX-1-4523-004")
  String APNX_1_4523_004();

  @DefaultStringValue("Failed to execute database scripts because they reference either invalid data source or multiple data sources.")
  @Key("APNX-1-4523-005")
  String APNX_1_4523_005();

  @DefaultStringValue("Unexpected Error. Failed to import the objects in the deployment package.")
  @Key("APNX-1-4523-006")
  String APNX_1_4523_006();

  @DefaultStringValue("The import failed because the invalid deployment package zip file was invalid.")
  @Key("APNX-1-4523-007")
  String APNX_1_4523_007();

  @DefaultStringValue("The import failed because the import secondary package file was invalid.")
  @Key("APNX-1-4523-008")
  String APNX_1_4523_008();

  @DefaultStringValue("The import failed because the import customization file was invalid.")
  @Key("APNX-1-4523-009")
  String APNX_1_4523_009();

  @DefaultStringValue("The import failed because the import log file was invalid.")
  @Key("APNX-1-4523-010")
  String APNX_1_4523_010();

  @DefaultStringValue("The deployment failed because executing database scripts is disabled on the target environment.")
  @Key("APNX-1-4523-011")
  String APNX_1_4523_011();

  @DefaultStringValue("The deployment you are trying to access does not exist or you do not have sufficient privileges to access its details.")
  @Key("APNX-1-4523-012")
  String APNX_1_4523_012();

  @DefaultStringValue("You do not have sufficient privileges to review this deployment.")
  @Key("APNX-1-4523-013")
  String APNX_1_4523_013();

  @DefaultStringValue("Status update failed due to an invalid Deployment Event status.")
  @Key("APNX-1-4523-014")
  String APNX_1_4523_014();

  @DefaultStringValue("You do not have sufficient privileges to reuse this deployment.")
  @Key("APNX-1-4523-015")
  String APNX_1_4523_015();

  @DefaultStringValue("The username {0} does not have sufficient privileges to run the direct deployment.")
  @Key("APNX-1-4523-016")
  String APNX_1_4523_016();

  @DefaultStringValue("An active system administrator is required to enable the direct deployment.")
  @Key("APNX-1-4523-017")
  String APNX_1_4523_017();

  @DefaultStringValue("The deployment failed because plug-in changes are disabled on the target environment.")
  @Key("APNX-1-4523-018")
  String APNX_1_4523_018();

  /**
   * {0} is the plug-in name and appears at the start of the sentence, so it is shown exactly as
   * supplied.
   */
  @DefaultStringValue("{0} is not an Examplesoft validated plug-in. Contact Examplesoft Support to authorize the plug-in.")
  @Key("APNX-1-4523-019")
  String APNX_1_4523_019();

  @DefaultStringValue("The requested deployment must be a direct deployment.")
  @Key("APNX-1-4523-020")
  String APNX_1_4523_020();

  @DefaultStringValue("Unable to install schema for Saved User Filters")
  @Key("APNX-1-4524-000")
  String APNX_1_4524_000();

  @DefaultStringValue("Error in field \"{0}\" of filter \"{1}\": {2}")
  @Key("APNX-1-4524-001")
  String APNX_1_4524_001();

  @DefaultStringValue("Could not cast from {0} to {1}. Details: Could not retrieve uuid of Record Type")
  @Key("APNX-1-4525-000")
  String APNX_1_4525_000();

  @DefaultStringValue("Only single source RecordTypes are supported.")
  @Key("APNX-1-4526-000")
  String APNX_1_4526_000();

  @DefaultStringValue("Could not find ids for record type {0}.")
  @Key("APNX-1-4528-000")
  String APNX_1_4528_000();

  /**
   * This message and the one below name the same parameter. The second adds the function name, and
   * both take the run id as {0}.
   */
  @DefaultStringValue("An invalid value has been passed for the \"docExtractionId\" parameter. The run [docExtractionId={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4529-000")
  String APNX_1_4529_000();

  @DefaultStringValue("The a!docExtractionResult function has an invalid value for the \"docExtractionId\" parameter. The run [docExtractionId={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4529-001")
  String APNX_1_4529_001();

  /**
   * Identical default text is also defined under another code further down. Each code still
   * resolves on its own key, so a translation must be supplied for both.
   */
  @DefaultStringValue("There was an internal error and this file cannot be reconciled.  Please submit this task to complete.")
  @Key("APNX-1-4529-002")
  String APNX_1_4529_002();

  @DefaultStringValue("The document extraction results for the run [docExtractionId={0}] cannot be accessed while a run is still in progress.")
  @Key("APNX-1-4529-003")
  String APNX_1_4529_003();

  @DefaultStringValue("An error occurred while performing a document extraction operation [docExtractionId={0}].")
  @Key("APNX-1-4529-004")
  String APNX_1_4529_004();

  @DefaultStringValue("The document extraction results for the run [docExtractionId={0}] cannot be accessed when a run has been marked as ERROR.")
  @Key("APNX-1-4529-005")
  String APNX_1_4529_005();

  @DefaultStringValue("An error has occurred while attempting to start document extraction. Please ensure your credentials in Admin Console > Doc Extraction are correct.")
  @Key("APNX-1-4529-006")
  String APNX_1_4529_006();

  @DefaultStringValue("An error occurred while performing a document extraction operation.")
  @Key("APNX-1-4529-007")
  String APNX_1_4529_007();

  @DefaultStringValue("An unexpected error occurred while displaying the PDF for the run [docExtractionId={0}].")
  @Key("APNX-1-4529-008")
  String APNX_1_4529_008();

  @DefaultStringValue("The Data Type Number activity class parameter was not properly defined and this file cannot be reconciled")
  @Key("APNX-1-4529-009")
  String APNX_1_4529_009();

  @DefaultStringValue("The Doc Extraction Id activity class parameter was not properly defined and this file cannot be reconciled")
  @Key("APNX-1-4529-010")
  String APNX_1_4529_010();

  @DefaultStringValue("An error occurred while trying to retrieve an access token.")
  @Key("APNX-1-4529-011")
  String APNX_1_4529_011();

  @DefaultStringValue("There was an internal error and this file cannot be reconciled.  Please submit this task to complete.")
  @Key("APNX-1-4529-012")
  String APNX_1_4529_012();

  /**
   * {0} is the parameter name and {1} the rejected value, which appears in parentheses.
   */
  @DefaultStringValue("The value provided for {0} ({1}) is not valid.")
  @Key("APNX-1-4529-013")
  String APNX_1_4529_013();

  /**
   * The accepted types are spelled out in the text, so this message must change along with any
   * change to what the caller accepts.
   */
  @DefaultStringValue("The Doc Extraction Id activity class parameter was not properly defined. The Doc Extraction Id must be type Number (Integer) or type Text.")
  @Key("APNX-1-4529-014")
  String APNX_1_4529_014();

  /**
   * {0} is the execution id and {1} the underlying error text. The sentence ends with a period
   * after {1}, so an error text that already ends in one produces two.
   */
  @DefaultStringValue("The Doc Extraction Id could not be retrieved using the AI Skill Execution Id {0} due to the following error: {1}.")
  @Key("APNX-1-4529-015")
  String APNX_1_4529_015();

  /**
   * {0} carries the raw detail the user is asked to pass on. Whatever the caller supplies is shown
   * verbatim.
   */
  @DefaultStringValue("Unknown error. Please contact administrator with the following message: {0}.")
  @Key("APNX-1-4530-000")
  String APNX_1_4530_000();

  @DefaultStringValue("Authentication error. Please provide a valid authentication token.")
  @Key("APNX-1-4530-001")
  String APNX_1_4530_001();

  @DefaultStringValue("Json payload is malformed.")
  @Key("APNX-1-4530-002")
  String APNX_1_4530_002();

  @DefaultStringValue("Request object type not found.")
  @Key("APNX-1-4530-003")
  String APNX_1_4530_003();

  @DefaultStringValue("The request is not supported. Please check your request URL.")
  @Key("APNX-1-4530-005")
  String APNX_1_4530_005();

  /**
   * {0} is the name of the missing header, placed at the start of the sentence.
   */
  @DefaultStringValue("{0} header field is not provided.")
  @Key("APNX-1-4530-006")
  String APNX_1_4530_006();

  @DefaultStringValue("{0} is not a valid user uuid.")
  @Key("APNX-1-4530-007")
  String APNX_1_4530_007();

  @DefaultStringValue("The process model [uuid={0}] cannot be started because it does not exist or has been deleted.")
  @Key("APNX-1-4530-010")
  String APNX_1_4530_010();

  @DefaultStringValue("The expression rule [uuid={0}] cannot be started because it does not exist, has been deleted, or you do not have permission to execute it.")
  @Key("APNX-1-4530-011")
  String APNX_1_4530_011();

  /**
   * Translated "The process model [uuid={0}] cannot be started because it has an invalid value for a parameter. {1}".
   *
   * @return translated "The process model [uuid={0}] cannot be started because it has an invalid value for a parameter. {1}"
   */
  @DefaultStringValue("The process model [uuid={0}] cannot be started because it has an invalid value for a parameter. {1}")
  @Key("APNX-1-4530-012")
  String APNX_1_4530_012();

  /**
   * Translated "The expression rule [uuid={0}] cannot be executed because it has an invalid value for a parameter. {1}".
   *
   * @return translated "The expression rule [uuid={0}] cannot be executed because it has an invalid value for a parameter. {1}"
   */
  @DefaultStringValue("The expression rule [uuid={0}] cannot be executed because it has an invalid value for a parameter. {1}")
  @Key("APNX-1-4530-013")
  String APNX_1_4530_013();

  /**
   * Translated "The process model [uuid={0}] cannot be started because one or more required parameters have not been provided.".
   *
   * @return translated "The process model [uuid={0}] cannot be started because one or more required parameters have not been provided."
   */
  @DefaultStringValue("The process model [uuid={0}] cannot be started because one or more required parameters have not been provided.")
  @Key("APNX-1-4530-014")
  String APNX_1_4530_014();

  /**
   * Translated "Json payload is not in a expected object type.".
   *
   * @return translated "Json payload is not in a expected object type."
   */
  @DefaultStringValue("Json payload is not in a expected object type.")
  @Key("APNX-1-4530-015")
  String APNX_1_4530_015();

  /**
   * Translated "uuid field is not found in the provided json payload. ".
   *
   * @return translated "uuid field is not found in the provided json payload. "
   */
  @DefaultStringValue("uuid field is not found in the provided json payload. ")
  @Key("APNX-1-4530-016")
  String APNX_1_4530_016();

  /**
   * Translated "parameters field is not found in the provided json payload.".
   *
   * @return translated "parameters field is not found in the provided json payload."
   */
  @DefaultStringValue("parameters field is not found in the provided json payload.")
  @Key("APNX-1-4530-017")
  String APNX_1_4530_017();

  /**
   * Translated "The process model [uuid={0}] cannot be started because you do not have permission to initiate it.".
   *
   * @return translated "The process model [uuid={0}] cannot be started because you do not have permission to initiate it."
   */
  @DefaultStringValue("The process model [uuid={0}] cannot be started because you do not have permission to initiate it.")
  @Key("APNX-1-4530-018")
  String APNX_1_4530_018();

  /**
   * Translated "docName query parameter is not found.".
   *
   * @return translated "docName query parameter is not found."
   */
  @DefaultStringValue("docName query parameter is not found.")
  @Key("APNX-1-4530-020")
  String APNX_1_4530_020();

  /**
   * Translated "docFolderUuid query paramter is not found.".
   *
   * @return translated "docFolderUuid query paramter is not found."
   */
  @DefaultStringValue("docFolderUuid query paramter is not found.")
  @Key("APNX-1-4530-021")
  String APNX_1_4530_021();

  /**
   * Translated "The document cannot be uploaded because the provided document folder uuid [uuid={0}] is invalid.".
   *
   * @return translated "The document cannot be uploaded because the provided document folder uuid [uuid={0}] is invalid."
   */
  @DefaultStringValue("The document cannot be uploaded because the provided document folder uuid [uuid={0}] is invalid.")
  @Key("APNX-1-4530-022")
  String APNX_1_4530_022();

  /**
   * Translated "The document cannot be uploaded because the storage limit exceeded, you do not have privilege or the document name is not unique.".
   *
   * @return translated "The document cannot be uploaded because the storage limit exceeded, you do not have privilege or the document name is not unique."
   */
  @DefaultStringValue("The document cannot be uploaded because the storage limit exceeded, you do not have privilege or the document name is not unique.")
  @Key("APNX-1-4530-023")
  String APNX_1_4530_023();

  /**
   * Translated "The document cannot be uploaded because the document has exceeded the size limit of {0} MB".
   *
   * @return translated "The document cannot be uploaded because the document has exceeded the size limit of {0} MB"
   */
  @DefaultStringValue("The document cannot be uploaded because the document has exceeded the size limit of {0} MB")
  @Key("APNX-1-4530-024")
  String APNX_1_4530_024();

  /**
   * Translated "The document cannot be uploaded because a virus as been detected in the document.".
   *
   * @return translated "The document cannot be uploaded because a virus as been detected in the document."
   */
  @DefaultStringValue("The document cannot be uploaded because a virus as been detected in the document.")
  @Key("APNX-1-4530-025")
  String APNX_1_4530_025();

  /**
   * Translated "A search phrase cannot be found in the list object request. Please provide a name query parameter.".
   *
   * @return translated "A search phrase cannot be found in the list object request. Please provide a name query parameter."
   */
  @DefaultStringValue("A search phrase cannot be found in the list object request. Please provide a name query parameter.")
  @Key("APNX-1-4530-030")
  String APNX_1_4530_030();

  /**
   * Translated "The object uuid cannot be found in the list parameter request. Please provide a uuid query parameter.".
   *
   * @return translated "The object uuid cannot be found in the list parameter request. Please provide a uuid query parameter."
   */
  @DefaultStringValue("The object uuid cannot be found in the list parameter request. Please provide a uuid query parameter.")
  @Key("APNX-1-4530-031")
  String APNX_1_4530_031();

  /**
   * Translated "The process model parameters cannot be retrieved because the object with uuid [uuid={0}] does not exist or has been deleted.".
   *
   * @return translated "The process model parameters cannot be retrieved because the object with uuid [uuid={0}] does not exist or has been deleted."
   */
  @DefaultStringValue("The process model parameters cannot be retrieved because the object with uuid [uuid={0}] does not exist or has been deleted.")
  @Key("APNX-1-4530-032")
  String APNX_1_4530_032();

  /**
   * Translated "The expression rule inputs cannot be retrieved because the object with uuid [uuid={0}] does not exist, has been deleted, or you do not have permission to view the object.".
   *
   * @return translated "The expression rule inputs cannot be retrieved because the object with uuid [uuid={0}] does not exist, has been deleted, or you do not have permission to view the object."
   */
  @DefaultStringValue("The expression rule inputs cannot be retrieved because the object with uuid [uuid={0}] does not exist, has been deleted, or you do not have permission to view the object.")
  @Key("APNX-1-4530-033")
  String APNX_1_4530_033();

  /**
   * Translated "Parameters for the process model [uuid={0}] cannot be retrieved because you do not have permission to the process model.".
   *
   * @return translated "Parameters for the process model [uuid={0}] cannot be retrieved because you do not have permission to the process model."
   */
  @DefaultStringValue("Parameters for the process model [uuid={0}] cannot be retrieved because you do not have permission to the process model.")
  @Key("APNX-1-4530-034")
  String APNX_1_4530_034();

  /**
   * Translated "Json sent for expression evaluation does not match the expected format.".
   *
   * @return translated "Json sent for expression evaluation does not match the expected format."
   */
  @DefaultStringValue("Json sent for expression evaluation does not match the expected format.")
  @Key("APNX-1-4530-035")
  String APNX_1_4530_035();

  /**
   * Translated "Expression contains a syntax error: {0}".
   *
   * @return translated "Expression contains a syntax error: {0}"
   */
  @DefaultStringValue("Expression contains a syntax error: {0}")
  @Key("APNX-1-4530-036")
  String APNX_1_4530_036();

  /**
   * Translated "Expression resulted in an exception: {0}".
   *
   * @return translated "Expression resulted in an exception: {0}"
   */
  @DefaultStringValue("Expression resulted in an exception: {0}")
  @Key("APNX-1-4530-037")
  String APNX_1_4530_037();

  /**
   * Translated "Bindings are not base64 encoded".
   *
   * @return translated "Bindings are not base64 encoded"
   */
  @DefaultStringValue("Bindings are not base64 encoded")
  @Key("APNX-1-4530-038")
  String APNX_1_4530_038();

  /**
   * Translated "Bindings are invalid: {0}".
   *
   * @return translated "Bindings are invalid: {0}"
   */
  @DefaultStringValue("Bindings are invalid: {0}")
  @Key("APNX-1-4530-039")
  String APNX_1_4530_039();

  /**
   * Translated "RPA Bindings must be sent as a json object with bindings as keys".
   *
   * @return translated "RPA Bindings must be sent as a json object with bindings as keys"
   */
  @DefaultStringValue("RPA Bindings must be sent as a json object with bindings as keys")
  @Key("APNX-1-4530-040")
  String APNX_1_4530_040();

  /**
   * Translated "RPA Bindings must be one of the following types: {0}. Type was instead: {1}".
   *
   * @return translated "RPA Bindings must be one of the following types: {0}. Type was instead: {1}"
   */
  @DefaultStringValue("RPA Bindings must be one of the following types: {0}. Type was instead: {1}")
  @Key("APNX-1-4530-041")
  String APNX_1_4530_041();

  /**
   * Translated "RPA Bindings do not support ICT binding type currently".
   *
   * @return translated "RPA Bindings do not support ICT binding type currently"
   */
  @DefaultStringValue("RPA Bindings do not support ICT binding type currently")
  @Key("APNX-1-4530-042")
  String APNX_1_4530_042();

  /**
   * Translated "RPA Bindings JSON for one binding must include the bindingsType and bindingsValue keys".
   *
   * @return translated "RPA Bindings JSON for one binding must include the bindingsType and bindingsValue keys"
   */
  @DefaultStringValue("RPA Bindings JSON for one binding must include the bindingsType and bindingsValue keys")
  @Key("APNX-1-4530-043")
  String APNX_1_4530_043();

  /**
   * Translated "RPA Bindings JSON for a CDT binding must include the uuid key".
   *
   * @return translated "RPA Bindings JSON for a CDT binding must include the uuid key"
   */
  @DefaultStringValue("RPA Bindings JSON for a CDT binding must include the uuid key")
  @Key("APNX-1-4530-044")
  String APNX_1_4530_044();

  /**
   * Translated "RPA Bindings JSON for a CDT binding was not a JSON map".
   *
   * @return translated "RPA Bindings JSON for a CDT binding was not a JSON map"
   */
  @DefaultStringValue("RPA Bindings JSON for a CDT binding was not a JSON map")
  @Key("APNX-1-4530-045")
  String APNX_1_4530_045();

  /**
   * Translated "RPA Bindings JSON for a CDT was not able to be parsed".
   *
   * @return translated "RPA Bindings JSON for a CDT was not able to be parsed"
   */
  @DefaultStringValue("RPA Bindings JSON for a CDT was not able to be parsed")
  @Key("APNX-1-4530-046")
  String APNX_1_4530_046();

  /**
   * Translated "Result of conditional evaluation must be castable to String. Cast to String failed: {0}".
   *
   * @return translated "Result of conditional evaluation must be castable to String. Cast to String failed: {0}"
   */
  @DefaultStringValue("Result of conditional evaluation must be castable to String. Cast to String failed: {0}")
  @Key("APNX-1-4530-047")
  String APNX_1_4530_047();

  /**
   * Translated "Invalid path for RPA evaluation. {0} is not a valid evaluation endpoint.".
   *
   * @return translated "Invalid path for RPA evaluation. {0} is not a valid evaluation endpoint."
   */
  @DefaultStringValue("Invalid path for RPA evaluation. {0} is not a valid evaluation endpoint.")
  @Key("APNX-1-4530-048")
  String APNX_1_4530_048();

  /**
   * Translated "A search id cannot be found in the define datatype request. Please provide a id query parameter.".
   *
   * @return translated "A search id cannot be found in the define datatype request. Please provide a id query parameter."
   */
  @DefaultStringValue("A search id cannot be found in the define datatype request. Please provide a id query parameter.")
  @Key("APNX-1-4530-049")
  String APNX_1_4530_049();

  /**
   * Translated "The requested datatype {0} could not be found in the system".
   *
   * @return translated "The requested datatype {0} could not be found in the system"
   */
  @DefaultStringValue("The requested datatype {0} could not be found in the system")
  @Key("APNX-1-4530-050")
  String APNX_1_4530_050();

  /**
   * Translated "Invalid value. {0} cannot be externalized.".
   *
   * @return translated "Invalid value. {0} cannot be externalized."
   */
  @DefaultStringValue("Invalid value. {0} cannot be externalized.")
  @Key("APNX-1-4531-000")
  String APNX_1_4531_000();

  /**
   * Translated "Invalid type. {0} cannot be internalized.".
   *
   * @return translated "Invalid type. {0} cannot be internalized."
   */
  @DefaultStringValue("Invalid type. {0} cannot be internalized.")
  @Key("APNX-1-4531-001")
  String APNX_1_4531_001();

  /**
   * Translated "Max compression size exceeded. Max size={0}, actual size={1}".
   *
   * @return translated "Max compression size exceeded. Max size={0}, actual size={1}"
   */
  @DefaultStringValue("Max compression size exceeded. Max size={0}, actual size={1}")
  @Key("APNX-1-4532-000")
  String APNX_1_4532_000();

  /**
   * Translated "Contact your application administrator for help resolving this issue. Provide them with the following issue identifier: {0}".
   *
   * @return translated "Contact your application administrator for help resolving this issue. Provide them with the following issue identifier: {0}"
   */
  @DefaultStringValue("Contact your application administrator for help resolving this issue. Provide them with the following issue identifier: {0}")
  @Key("APNX-1-4533-000")
  String APNX_1_4533_000();

  /**
   * Translated "The system has encountered a problem".
   *
   * @return translated "The system has encountered a problem"
   */
  @DefaultStringValue("The system has encountered a problem")
  @Key("APNX-1-4533-000.title")
  String APNX_1_4533_000_title();

  /**
   * Translated "Could not configure the type [typeid={0}] for design guidance calculation.".
   *
   * @return translated "Could not configure the type [typeid={0}] for design guidance calculation."
   */
  @DefaultStringValue("Could not configure the type [typeid={0}] for design guidance calculation.")
  @Key("APNX-1-4534-000")
  String APNX_1_4534_000();

  /**
   * Translated "{0} can only be indexed into using square brackets or the index function".
   *
   * @return translated "{0} can only be indexed into using square brackets or the index function"
   */
  @DefaultStringValue("{0} can only be indexed into using square brackets or the index function")
  @Key("APNX-1-4535-000")
  String APNX_1_4535_000();

  /**
   * Translated "{0} must be indexed by its corresponding record type fields or relationships".
   *
   * @return translated "{0} must be indexed by its corresponding record type fields or relationships"
   */
  @DefaultStringValue("{0} must be indexed by its corresponding record type fields or relationships")
  @Key("APNX-1-4535-001")
  String APNX_1_4535_001();

  /**
   * Translated "Record Type constructor must use keywords".
   *
   * @return translated "Record Type constructor must use keywords"
   */
  @DefaultStringValue("Record Type constructor must use keywords")
  @Key("APNX-1-4535-002")
  String APNX_1_4535_002();

  /**
   * Translated "Record Type {0} does not exist".
   *
   * @return translated "Record Type {0} does not exist"
   */
  @DefaultStringValue("Record Type {0} does not exist")
  @Key("APNX-1-4535-003")
  String APNX_1_4535_003();

  /**
   * Translated "Field with identifier:{0} not found on Record Type".
   *
   * @return translated "Field with identifier:{0} not found on Record Type"
   */
  @DefaultStringValue("Field with identifier:{0} not found on Record Type")
  @Key("APNX-1-4535-004")
  String APNX_1_4535_004();

  /**
   * Translated "Keys must be record field references or record relationship references".
   *
   * @return translated "Keys must be record field references or record relationship references"
   */
  @DefaultStringValue("Keys must be record field references or record relationship references")
  @Key("APNX-1-4535-005")
  String APNX_1_4535_005();

  /**
   * Translated "Cannot index "{0}" because it is an array type (List of {1}). Only fields with scalar types can be indexed from an array.".
   *
   * @return translated "Cannot index "{0}" because it is an array type (List of {1}). Only fields with scalar types can be indexed from an array."
   */
  @DefaultStringValue("Cannot index \"{0}\" because it is an array type (List of {1}). Only fields with scalar types can be indexed from an array.")
  @Key("APNX-1-4535-006")
  String APNX_1_4535_006();

  /**
   * Translated "Field with [identifier={0}] not found on the Record Type".
   *
   * @return translated "Field with [identifier={0}] not found on the Record Type"
   */
  @DefaultStringValue("Field with [identifier={0}] not found on the Record Type")
  @Key("APNX-1-4535-007")
  String APNX_1_4535_007();

  /**
   * Translated "Unable to parse the provided fontFaceConfigs JSON. This could be caused by having a duplicated typeface name or malformed JSON.".
   *
   * @return translated "Unable to parse the provided fontFaceConfigs JSON. This could be caused by having a duplicated typeface name or malformed JSON."
   */
  @DefaultStringValue("Unable to parse the provided fontFaceConfigs JSON. This could be caused by having a duplicated typeface name or malformed JSON.")
  @Key("APNX-1-4536-000")
  String APNX_1_4536_000();

  /**
   * Translated "The maximum number of typefaces is 9, but {0} typefaces were provided.".
   *
   * @return translated "The maximum number of typefaces is 9, but {0} typefaces were provided."
   */
  @DefaultStringValue("The maximum number of typefaces is 9, but {0} typefaces were provided.")
  @Key("APNX-1-4536-001")
  String APNX_1_4536_001();

  /**
   * Translated "Incorrect keys were found in {0}. The provided keys were: {1}, but the keys must be exactly: ["active", "configs"].".
   *
   * @return translated "Incorrect keys were found in {0}. The provided keys were: {1}, but the keys must be exactly: ["active", "configs"]."
   */
  @DefaultStringValue("Incorrect keys were found in {0}. The provided keys were: {1}, but the keys must be exactly: [\"active\", \"configs\"].")
  @Key("APNX-1-4536-002")
  String APNX_1_4536_002();

  /**
   * Translated "Only one active typeface is allowed, but {0} active typefaces were provided.".
   *
   * @return translated "Only one active typeface is allowed, but {0} active typefaces were provided."
   */
  @DefaultStringValue("Only one active typeface is allowed, but {0} active typefaces were provided.")
  @Key("APNX-1-4536-003")
  String APNX_1_4536_003();

  /**
   * Translated "The maximum number of language groups in a typeface is 200, but {0} language groups were provided in typeface {1}.".
   *
   * @return translated "The maximum number of language groups in a typeface is 200, but {0} language groups were provided in typeface {1}."
   */
  @DefaultStringValue("The maximum number of language groups in a typeface is 200, but {0} language groups were provided in typeface {1}.")
  @Key("APNX-1-4536-004")
  String APNX_1_4536_004();

  /**
   * Translated "There is an invalid or an insecure (not HTTPS) URL, {0}, in the provided fontFaceConfigs JSON.".
   *
   * @return translated "There is an invalid or an insecure (not HTTPS) URL, {0}, in the provided fontFaceConfigs JSON."
   */
  @DefaultStringValue("There is an invalid or an insecure (not HTTPS) URL, {0}, in the provided fontFaceConfigs JSON.")
  @Key("APNX-1-4536-005")
  String APNX_1_4536_005();

  /**
   * Translated "The active key must be a boolean. Received another type in typeface {0}.".
   *
   * @return translated "The active key must be a boolean. Received another type in typeface {0}."
   */
  @DefaultStringValue("The active key must be a boolean. Received another type in typeface {0}.")
  @Key("APNX-1-4536-006")
  String APNX_1_4536_006();

  /**
   * Translated "{0} is invalid typeface name. Typeface names must be unique and may only contain letters (a-Z), numbers, and spaces.".
   *
   * @return translated "{0} is invalid typeface name. Typeface names must be unique and may only contain letters (a-Z), numbers, and spaces."
   */
  @DefaultStringValue("{0} is invalid typeface name. Typeface names must be unique and may only contain letters (a-Z), numbers, and spaces.")
  @Key("APNX-1-4536-007")
  String APNX_1_4536_007();

  /**
   * Translated "Incorrect font weights were found in one of the language groups [groupName="{0}"] in typeface {1}. The provided font weights were: {2}, but the font weights must be exactly: ["300", "400", "600", "700"].".
   *
   * @return translated "Incorrect font weights were found in one of the language groups [groupName="{0}"] in typeface {1}. The provided font weights were: {2}, but the font weights must be exactly: ["300", "400", "600", "700"]."
   */
  @DefaultStringValue("Incorrect font weights were found in one of the language groups [groupName=\"{0}\"] in typeface {1}. The provided font weights were: {2}, but the font weights must be exactly: [\"300\", \"400\", \"600\", \"700\"].")
  @Key("APNX-1-4536-008")
  String APNX_1_4536_008();

  /**
   * Translated "Incorrect keys were found in one of the language groups [groupName="{0}"] in typeface {1}. The provided keys were: {2}, but the keys must be exactly: ["woff", "woff2", "groupName"] or ["woff", "woff2", "opentype", "opentypeItalic", "groupName"].".
   *
   * @return translated "Incorrect keys were found in one of the language groups [groupName="{0}"] in typeface {1}. The provided keys were: {2}, but the keys must be exactly: ["woff", "woff2", "groupName"] or ["woff", "woff2", "opentype", "opentypeItalic", "groupName"]."
   */
  @DefaultStringValue("Incorrect keys were found in one of the language groups [groupName=\"{0}\"] in typeface {1}. The provided keys were: {2}, but the keys must be exactly: [\"woff\", \"woff2\", \"groupName\"] or [\"woff\", \"woff2\", \"opentype\", \"opentypeItalic\", \"groupName\"].")
  @Key("APNX-1-4536-009")
  String APNX_1_4536_009();

  /**
   * Translated "Typeface names must not exceed 31 characters. Received: "{0}" - {1} characters.".
   *
   * @return translated "Typeface names must not exceed 31 characters. Received: "{0}" - {1} characters."
   */
  @DefaultStringValue("Typeface names must not exceed 31 characters. Received: \"{0}\" - {1} characters.")
  @Key("APNX-1-4536-010")
  String APNX_1_4536_010();

  /**
   * Translated "URL must not exceed 2048 characters.".
   *
   * @return translated "URL must not exceed 2048 characters."
   */
  @DefaultStringValue("URL must not exceed 2048 characters.")
  @Key("APNX-1-4536-011")
  String APNX_1_4536_011();

  /**
   * Translated "Unable to parse the provided fontFaceConfigs JSON. All keys must be wrapped in quotes.".
   *
   * @return translated "Unable to parse the provided fontFaceConfigs JSON. All keys must be wrapped in quotes."
   */
  @DefaultStringValue("Unable to parse the provided fontFaceConfigs JSON. All keys must be wrapped in quotes.")
  @Key("APNX-1-4536-012")
  String APNX_1_4536_012();

  /**
   * Translated "Unable to parse the provided fontFaceConfigs JSON. All typeface names must be wrapped in quotes.".
   *
   * @return translated "Unable to parse the provided fontFaceConfigs JSON. All typeface names must be wrapped in quotes."
   */
  @DefaultStringValue("Unable to parse the provided fontFaceConfigs JSON. All typeface names must be wrapped in quotes.")
  @Key("APNX-1-4536-013")
  String APNX_1_4536_013();

  /**
   * Translated "Unable to find error code for record sync error".
   *
   * @return translated "Unable to find error code for record sync error"
   */
  @DefaultStringValue("Unable to find error code for record sync error")
  @Key("APNX-1-4537-000")
  String APNX_1_4537_000();

  /**
   * Translated "Unknown error code for record sync error".
   *
   * @return translated "Unknown error code for record sync error"
   */
  @DefaultStringValue("Unknown error code for record sync error")
  @Key("APNX-1-4537-001")
  String APNX_1_4537_001();

  /**
   * Translated "The Feature Flag [name="{0}"] does not exist, has been deleted, or you do not have sufficient privileges to access its data.".
   *
   * @return translated "The Feature Flag [name="{0}"] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
   */
  @DefaultStringValue("The Feature Flag [name=\"{0}\"] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4538-001")
  String APNX_1_4538_001();

  /**
   * Translated "The Feature Flag does not exist, has been deleted, or you do not have sufficient privileges to access its data.".
   *
   * @return translated "The Feature Flag does not exist, has been deleted, or you do not have sufficient privileges to access its data."
   */
  @DefaultStringValue("The Feature Flag does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4538-002")
  String APNX_1_4538_002();

  /**
   * Translated "The Feature Flag [name="{0}"] you are attempting to create has an invalid name. The name must be unique.".
   *
   * @return translated "The Feature Flag [name="{0}"] you are attempting to create has an invalid name. The name must be unique."
   */
  @DefaultStringValue("The Feature Flag [name=\"{0}\"] you are attempting to create has an invalid name. The name must be unique.")
  @Key("APNX-1-4538-003")
  String APNX_1_4538_003();

  /**
   * Translated "The Feature Flag [name="{0}"] you are attempting to create has in invalid name. The name contains invalid characters. Feature Flag names must begin with a letter and not contain special characters other than '@' or '?'.".
   *
   * @return translated "The Feature Flag [name="{0}"] you are attempting to create has in invalid name. The name contains invalid characters. Feature Flag names must begin with a letter and not contain special characters other than '@' or '?'."
   */
  @DefaultStringValue("The Feature Flag [name=\"{0}\"] you are attempting to create has in invalid name. The name contains invalid characters. Feature Flag names must begin with a letter and not contain special characters other than '@' or '?'.")
  @Key("APNX-1-4538-004")
  String APNX_1_4538_004();

  /**
   * Translated "There is a problem with task {0} in the process "{1}". The underlying integration does not use an Examplecorp RPA connected system, which is required for this node. Please confirm the node's configuration and try again.".
   *
   * @return translated "There is a problem with task {0} in the process "{1}". The underlying integration does not use an Examplecorp RPA connected system, which is required for this node. Please confirm the node's configuration and try again."
   */
  @DefaultStringValue("There is a problem with task {0} in the process \"{1}\". The underlying integration does not use an Examplecorp RPA connected system, which is required for this node. Please confirm the node's configuration and try again.")
  @Key("APNX-1-4539-001")
  String APNX_1_4539_001();

  /**
   * Translated "There is a problem with task {0} in the process "{1}". The underlying integration does not use the Execute Robotic Process operation, which is required for this node. Please confirm the node's configuration and try again.".
   *
   * @return translated "There is a problem with task {0} in the process "{1}". The underlying integration does not use the Execute Robotic Process operation, which is required for this node. Please confirm the node's configuration and try again."
   */
  @DefaultStringValue("There is a problem with task {0} in the process \"{1}\". The underlying integration does not use the Execute Robotic Process operation, which is required for this node. Please confirm the node's configuration and try again.")
  @Key("APNX-1-4539-002")
  String APNX_1_4539_002();

  /**
   * Translated "There is a problem with task {0} in the process "{1}". The selected integration does not exist, has been deleted, or you do not have permission to execute it. Please confirm the node's configuration and try again.".
   *
   * @return translated "There is a problem with task {0} in the process "{1}". The selected integration does not exist, has been deleted, or you do not have permission to execute it. Please confirm the node's configuration and try again."
   */
  @DefaultStringValue("There is a problem with task {0} in the process \"{1}\". The selected integration does not exist, has been deleted, or you do not have permission to execute it. Please confirm the node's configuration and try again.")
  @Key("APNX-1-4539-003")
  String APNX_1_4539_003();

  /**
   * Translated "Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not use an Examplecorp RPA connected system.".
   *
   * @return translated "Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not use an Examplecorp RPA connected system."
   */
  @DefaultStringValue("Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not use an Examplecorp RPA connected system.")
  @Key("APNX-1-4539-005")
  String APNX_1_4539_005();

  /**
   * Translated "Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not use the Execute Robotic Process operation of the Examplecorp RPA connected system.".
   *
   * @return translated "Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not use the Execute Robotic Process operation of the Examplecorp RPA connected system."
   */
  @DefaultStringValue("Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not use the Execute Robotic Process operation of the Examplecorp RPA connected system.")
  @Key("APNX-1-4539-006")
  String APNX_1_4539_006();

  /**
   * Translated "Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not exist or has been deleted.".
   *
   * @return translated "Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not exist or has been deleted."
   */
  @DefaultStringValue("Parameter Integration on Activity Class {1} on node {0} has an invalid value. The selected integration does not exist or has been deleted.")
  @Key("APNX-1-4539-007")
  String APNX_1_4539_007();

  /**
   * Translated "The notification link is an invalid link type and cannot be used. Received: {0}. 
   * Only a!newsEntryLink(), a!processTaskLink(), a!recordLink(), a!reportLink(), or a!userRecordLink() are supported.".
   * 
   * @return "The notification link is an invalid link type and cannot be used. Received: {0}. 
   * Only a!newsEntryLink(), a!processTaskLink(), a!recordLink(), a!reportLink(), or a!userRecordLink() are supported."
   */
  @DefaultStringValue("The notification link is an invalid link type and cannot be used. Received: {0}. Only a!newsEntryLink(), a!processTaskLink(), a!recordLink(), a!reportLink(), or a!userRecordLink() are supported.")
  @Key("APNX-1-4540-001")
  String APNX_1_4540_001();

  /**
   * Translated "Parameter title is required and cannot be null or empty.".
   *
   * @return translated "Parameter title is required and cannot be null or empty."
   */
  @DefaultStringValue("Parameter title is required and cannot be null or empty.")
  @Key("APNX-1-4540-002")
  String APNX_1_4540_002();
  
  /**
   * Translated "Parameter recipients is required and cannot be null or empty.".
   *
   * @return translated "Parameter recipients is required and cannot be null or empty."
   */
  @DefaultStringValue("Parameter recipients is required and cannot be null or empty.")
  @Key("APNX-1-4540-003")
  String APNX_1_4540_003();
  
  /**
   * Translated "Parameter link is required and cannot be null.".
   *
   * @return translated "Parameter link is required and cannot be null."
   */
  @DefaultStringValue("Parameter link is required and cannot be null.")
  @Key("APNX-1-4540-004")
  String APNX_1_4540_004();
  
  /**
   * Translated "Push Notifications have been disabled by an administrator and will not be sent. Enable them via the Mobile tab in Admin Console.".
   *
   * @return translated "Push Notifications have been disabled by an administrator and will not be sent. Enable them via the Mobile tab in Admin Console."
   */
  @DefaultStringValue("Push Notifications have been disabled by an administrator and will not be sent. Enable them via the Mobile tab in Admin Console.")
  @Key("APNX-1-4540-005")
  String APNX_1_4540_005();
  
  /**
   * Translated "The number of dependencies on the application objects may exceed the data limit. Reduce the number of objects in your application and try again."
   *
   * @return translated "The number of dependencies on the application objects may exceed the data limit. Reduce the number of objects in your application and try again."
   */
  @DefaultStringValue("The number of dependencies on the application objects may exceed the data limit. Reduce the number of objects in your application and try again.")
  @Key("APNX-1-4541-001")
  String APNX_1_4541_001();

  /**
   * Translated "Invalid type number. The type number must be an integer, type reference, or record type reference."
   *
   * @return translated "Invalid type number. The type number must be an integer, type reference, or record type reference."
   */
  @DefaultStringValue("Invalid type number. The type number must be an integer, type reference, or record type reference.")
  @Key("APNX-1-4542-001")
  String APNX_1_4542_001();

  /**
   * Translated "Invalid type number. The type provided is a list type. Type number must be for a scalar type."
   *
   * @return translated "Invalid type number. The type provided is a list type. Type number must be for a scalar type."
   */
  @DefaultStringValue("Invalid type number. The type provided is a list type. Type number must be for a scalar type.")
  @Key("APNX-1-4542-002")
  String APNX_1_4542_002();

  /**
   * Translated "Type: {0} can not be used in a customer created plugin function"
   *
   * @return translated "Type: {0} can not be used in a customer created plugin function"
   */
  @DefaultStringValue("Type: {0} can not be used in a customer created plugin function")
  @Key("APNX-1-4543-001")
  String APNX_1_4543_001();

  /**
   * Translated "Record monitoring is disabled"
   *
   * @return translated "Record monitoring is disabled"
   */
  @DefaultStringValue("Record monitoring is disabled")
  @Key("APNX-1-4544-000")
  String APNX_1_4544_000();

  /**
   * Translated "An error occurred while retrieving record sync status data"
   *
   * @return translated "An error occurred while retrieving record sync status data"
   */
  @DefaultStringValue("An error occurred while retrieving record sync status data")
  @Key("APNX-1-4544-001")
  String APNX_1_4544_001();

  /**
   * Translated "Invalid response received from record sync status request"
   *
   * @return translated "Invalid response received from record sync status request"
   */
  @DefaultStringValue("Invalid response received from record sync status request")
  @Key("APNX-1-4544-002")
  String APNX_1_4544_002();

  /**
   * Translated "An error occurred while retrieving record alerts dialog data"
   *
   * @return translated "An error occurred while retrieving record alerts dialog data"
   */
  @DefaultStringValue("An error occurred while retrieving record alerts dialog data")
  @Key("APNX-1-4544-003")
  String APNX_1_4544_003();

  /**
   * Translated "Invalid response received from record alerts dialog request"
   *
   * @return translated "Invalid response received from record alerts dialog request"
   */
  @DefaultStringValue("Invalid response received from record alerts dialog request")
  @Key("APNX-1-4544-004")
  String APNX_1_4544_004();

  /**
   * Translated "An error occurred while retrieving record sync history data"
   *
   * @return translated "An error occurred while retrieving record sync history data"
   */
  @DefaultStringValue("An error occurred while retrieving record sync history data")
  @Key("APNX-1-4544-005")
  String APNX_1_4544_005();

  /**
   * Translated "Invalid response received from record sync history request"
   *
   * @return translated "Invalid response received from record sync history request"
   */
  @DefaultStringValue("Invalid response received from record sync history request")
  @Key("APNX-1-4544-006")
  String APNX_1_4544_006();

  /**
   * Translated "Invalid response received from record sync row limit request"
   *
   * @return translated "Invalid response received from record sync row limit request"
   */
  @DefaultStringValue("Invalid response received from record sync row limit request")
  @Key("APNX-1-4544-007")
  String APNX_1_4544_007();

  /**
   * Translated "Type could not be inferred due to inconsistent types for field(s): {0}"
   *
   * @return translated "Type could not be inferred due to inconsistent types for field(s): {0}"
   */
  @DefaultStringValue("Type could not be inferred due to inconsistent types for field(s): {0}")
  @Key("APNX-1-4545-000")
  String APNX_1_4545_000();

  /**
   * Translated "No fields of supported type found in response"
   *
   * @return translated "No fields of supported type found in response"
   */
  @DefaultStringValue("No fields of supported type found in response")
  @Key("APNX-1-4545-001")
  String APNX_1_4545_001();

  /**
   * Translated "Record Data Source must only have a single rule input of type Number (Integer)"
   *
   * @return translated "Record Data Source must only have a single rule input of type Number (Integer)"
   */
  @DefaultStringValue("Record Data Source must only have a single rule input of type Number (Integer)")
  @Key("APNX-1-4545-002")
  String APNX_1_4545_002();
  
  /**
   * Translated "Unable to deserialize response received from connected environment request"
   *
   * @return translated "Unable to deserialize response received from connected environment request"
   */
  @DefaultStringValue("Unable to deserialize response received from connected environment request")
  @Key("APNX-1-4546-000")
  String APNX_1_4546_000();
  
  /**
   * Translated "Unable to find error code in response received from connected environment request"
   *
   * @return translated "Unable to find error code in response received from connected environment request"
   */
  @DefaultStringValue("Unable to find error code in response received from connected environment request")
  @Key("APNX-1-4546-001")
  String APNX_1_4546_001();
  
  /**
   * Translated "Unknown error received from connected environment request"
   *
   * @return translated "Unknown error received from connected environment request"
   */
  @DefaultStringValue("Unknown error received from connected environment request")
  @Key("APNX-1-4546-002")
  String APNX_1_4546_002();

  /**
   * Translated "Unexpected error.".
   *
   * @return translated "Unexpected error."
   */
  @DefaultStringValue("Unexpected error.")
  @Key("APNX-1-8000-000")
  String APNX_1_8000_000();

  /**
   * Translated "Process routing information is missing.".
   *
   * @return translated "Process routing information is missing."
   */
  @DefaultStringValue("Process routing information is missing.")
  @Key("APNX-1-8001-001")
  String APNX_1_8001_001();

  /**
   * Translated "Could not create JMS destination: destination {0} is invalid.".
   *
   * @return translated "Could not create JMS destination: destination {0} is invalid."
   */
  @DefaultStringValue("Could not create JMS destination: destination {0} is invalid.")
  @Key("APNX-1-8001-002")
  String APNX_1_8001_002();

  /**
   * Translated "Service error.".
   *
   * @return translated "Service error."
   */
  @DefaultStringValue("Service error.")
  @Key("APNX-1-C000-000")
  String APNX_1_C000_000();

  /**
   * Translated "Error while retrieving information from an underlying service.".
   *
   * @return translated "Error while retrieving information from an underlying service."
   */
  @DefaultStringValue("Error while retrieving information from an underlying service.")
  @Key("APNX-1-C001-000")
  String APNX_1_C001_000();

  /**
   * Translated "Service Locator Initialization Error".
   *
   * @return translated "Service Locator Initialization Error"
   */
  @DefaultStringValue("Service Locator Initialization Error")
  @Key("APNX-1-C002-000")
  String APNX_1_C002_000();

  /**
   * Translated "Service Locator Initialization Error (Sax)".
   *
   * @return translated "Service Locator Initialization Error (Sax)"
   */
  @DefaultStringValue("Service Locator Initialization Error (Sax)")
  @Key("APNX-1-C002-001")
  String APNX_1_C002_001();

  /**
   * Translated "Service Locator Initialization Error (IO)".
   *
   * @return translated "Service Locator Initialization Error (IO)"
   */
  @DefaultStringValue("Service Locator Initialization Error (IO)")
  @Key("APNX-1-C002-002")
  String APNX_1_C002_002();

  /**
   * Translated "Service Locator Initialization Error (ClassNotFound)".
   *
   * @return translated "Service Locator Initialization Error (ClassNotFound)"
   */
  @DefaultStringValue("Service Locator Initialization Error (ClassNotFound)")
  @Key("APNX-1-C002-003")
  String APNX_1_C002_003();
}
