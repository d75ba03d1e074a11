package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;
import com.google.gwt.i18n.client.LocalizableResource;

/**
 * GWT binds this interface to generated code through deferred binding, so every method must take
 * no arguments and return String. Because it extends ConstantsWithLookup, a value can also be
 * fetched at run time by method name (getString("APNX_1_4050_000")), so renaming a method breaks
 * any lookup that builds that name from an error code, even though no direct caller shows up in a
 * search.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {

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
}
