/*
 * Declares one field, crumbName, with no annotation or behaviour.
 */
package de.lanritro.portal.base.client.breadcrumb.event;

public class SelectCrumb {
    String crumbName;
}
