package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface ErrorCodeConstants extends ConstantsWithLookup {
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
