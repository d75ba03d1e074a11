package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Declares localized error message accessors, keyed by APNX error codes.
 */

public interface ErrorCodeConstants extends ConstantsWithLookup {

	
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
    
}
