/*
 * Lists the value kinds a data-source field can have. Each typed field subclass passes one to the
 * base constructor, such as BOOLEAN for BooleanField.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public enum DataType implements IsSerializable {
	STRING,
	URI,
	INTEGER,
	DATE,
	DATETIME,
	BOOLEAN,
	DECIMAL,
    FLOAT,
    IMAGE,
    ENUM_IMAGE,
    ENUM_TEXT
	
 
}
