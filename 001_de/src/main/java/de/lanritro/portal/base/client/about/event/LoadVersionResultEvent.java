/*
 * Event carrying five strings about base component and application versions through the GWT event
 * bus. A caller fires it with the five values, the bus matches it to handlers by the shared TYPE,
 * dispatch calls onLoadVersionResult, and handlers read the values through the getters. The fields
 * are set only by the constructors and this class has no setters, so an instance keeps its values
 * after creation. equals and hashCode both cover all five fields, each treating null as a value of
 * its own.
 */
package de.lanritro.portal.base.client.about.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class LoadVersionResultEvent extends
        GwtEvent<LoadVersionResultEvent.LoadVersionResultHandler> {

    public interface LoadVersionResultHandler extends EventHandler {
        void onLoadVersionResult(LoadVersionResultEvent event);
    }

    public interface HasLoadVersionResultHandlers extends HasHandlers {
        HandlerRegistration addLoadVersionResultHandler(
                LoadVersionResultHandler handler);
    }

    /**
     * Leaves all five fields null; being protected, only subclasses and classes in this package
     * can call it.
     */
    protected LoadVersionResultEvent() {
    }

    public LoadVersionResultEvent( String baseComponentsVersion, String baseComponentsRevision, String applicationName, String applicationVersion, String applicationRevision ) {
      
      this.baseComponentsVersion = baseComponentsVersion;
      this.baseComponentsRevision = baseComponentsRevision;
      this.applicationName = applicationName;
      this.applicationVersion = applicationVersion;
      this.applicationRevision = applicationRevision;
    }

    /**
     * Builds a new event from the five values and fires it on the given bus.
     */
    public static void fire(HasHandlers eventBus, String baseComponentsVersion, String baseComponentsRevision, String applicationName, String applicationVersion, String applicationRevision ) {
        LoadVersionResultEvent eventInstance = new LoadVersionResultEvent( baseComponentsVersion, baseComponentsRevision, applicationName, applicationVersion, applicationRevision );
        eventBus.fireEvent(eventInstance);
    }

    public static void fire(HasHandlers eventBus,
            LoadVersionResultEvent eventInstance) {
        eventBus.fireEvent(eventInstance);
    }

    /**
     * Single key for all instances; handlers registered with getType() receive events whose
     * getAssociatedType() returns it.
     */
    private static final Type<LoadVersionResultHandler> TYPE = new Type<LoadVersionResultHandler>();

    public static Type<LoadVersionResultHandler> getType() {
        return TYPE;
    }

    @Override
    public Type<LoadVersionResultHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(LoadVersionResultHandler handler) {
        handler.onLoadVersionResult(this);
    }

     /**
      * Package-private, so code in this package can read it directly as well as through the
      * getter.
      */
     String baseComponentsVersion;

   public String getBaseComponentsVersion()
   {
     return baseComponentsVersion;
   }

    String baseComponentsRevision;

   public String getBaseComponentsRevision()
   {
     return baseComponentsRevision;
   }
    String applicationName;

   public String getApplicationName()
   {
     return applicationName;
   }

    String applicationVersion;

   public String getApplicationVersion()
   {
     return applicationVersion;
   }
    String applicationRevision;

   public String getApplicationRevision()
   {
     return applicationRevision;
   }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals an instance of
        // this class even with the same values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LoadVersionResultEvent other = (LoadVersionResultEvent) obj;
        // Each of the five checks counts two nulls as equal and a null against a non-null as
        // different.
        if (baseComponentsVersion == null) {
            if (other.baseComponentsVersion != null)
               return false;
        }
        else if (!baseComponentsVersion.equals(other.baseComponentsVersion))
            return false;
        if (baseComponentsRevision == null) {
            if (other.baseComponentsRevision != null)
               return false;
        }
        else if (!baseComponentsRevision.equals(other.baseComponentsRevision))
            return false;
        if (applicationName == null) {
            if (other.applicationName != null)
               return false;
        }
        else if (!applicationName.equals(other.applicationName))
            return false;
        if (applicationVersion == null) {
            if (other.applicationVersion != null)
               return false;
        }
        else if (!applicationVersion.equals(other.applicationVersion))
            return false;
        if (applicationRevision == null) {
            if (other.applicationRevision != null)
               return false;
        }
        else if (!applicationRevision.equals(other.applicationRevision))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order, multiplying by 37 and adding each field's hash, with 1 for
        // null; with all fields null this gives 23*37+1=852, then 31525, 1166426, 43157763 and
        // 1596837232. Larger string hashes wrap around in int arithmetic.
        final int prime = 37;
        int hashCode = 23;
        hashCode = hashCode * prime + (baseComponentsVersion == null ? 1 : baseComponentsVersion.hashCode());
        hashCode = hashCode * prime + (baseComponentsRevision == null ? 1 : baseComponentsRevision.hashCode());
        hashCode = hashCode * prime + (applicationName == null ? 1 : applicationName.hashCode());
        hashCode = hashCode * prime + (applicationVersion == null ? 1 : applicationVersion.hashCode());
        hashCode = hashCode * prime + (applicationRevision == null ? 1 : applicationRevision.hashCode());
        return hashCode;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null, e.g.
        // LoadVersionResultEvent[null,null,null,null,null] for the no-arg constructor.
        return "LoadVersionResultEvent["
                +  baseComponentsVersion
                + "," +  baseComponentsRevision
                + "," +  applicationName
                + "," +  applicationVersion
                + "," +  applicationRevision
        				+ "]";
    }

}
