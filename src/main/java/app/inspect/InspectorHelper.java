/*
 * Static wrappers that register named view properties with an Android PropertyMapper and return
 * the integer property IDs it assigns, plus two separate helpers: one builds the exception thrown
 * when properties are read before being mapped, and one turns off status-bar contrast enforcement
 * on a Window. A PropertyMapper is handed to an InspectionCompanion's mapProperties, and the IDs
 * it returns identify the same properties when values are later read in readProperties. Each
 * wrapper fixes only the property name and the mapping method: mapInt, mapObject or mapIntEnum.
 */
package app.inspect;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

abstract public class InspectorHelper {

    /**
     * The second argument is passed to mapInt as the attribute ID, so the result is the property
     * ID the mapper assigns, not a granularity value.
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int granularity){
         return propertyMapper.mapInt("autoSizeStepGranularity", granularity);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int buttonTintId){
        // Because this property is registered with mapObject, its value must be read with
        // PropertyReader.readObject under the returned ID. The tint helpers below follow the same
        // rule.
        return propertyMapper.mapObject("buttonTint", buttonTintId);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int buttonTintId){
        return propertyMapper.mapObject("buttonTintMode", buttonTintId);
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int checkMarkTintId){
        return propertyMapper.mapObject("checkMarkTint", checkMarkTintId);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int backgroundTintId){
        return propertyMapper.mapObject("backgroundTint", backgroundTintId);
    }

    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int autoSizeTextTypeId, IntFunction mapper){
        // The mapper turns each int value of autoSizeTextType into a display name, and the value
        // is read with readIntEnum. IntFunction is raw here, so its return type is unchecked.
        return propertyMapper.mapIntEnum("autoSizeTextType", autoSizeTextTypeId, mapper);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        // The platform uses this exception when readProperties runs before mapProperties. The
        // helper only creates the instance, and the caller must throw it.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableStatusBarContrast(Window window){
        // Window.setStatusBarContrastEnforced exists from API level 29 only. Passing false stops
        // the system from adding a contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int backgroundTintModeId){
        return propertyMapper.mapObject("backgroundTintMode", backgroundTintModeId);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int checkMarkTintModeId){
        return propertyMapper.mapObject("checkMarkTintMode", checkMarkTintModeId);
    }

    public static int mapTint(PropertyMapper propertyMapper, int tintId){
        return propertyMapper.mapObject("tint", tintId);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int tintModeId){
        return propertyMapper.mapObject("tintMode", tintModeId);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int drawableTintId){
        return propertyMapper.mapObject("drawableTint", drawableTintId);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int drawableTintModeId){
        return propertyMapper.mapObject("drawableTintMode", drawableTintModeId);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int maxTextSizeId){
        // Text-size limits use mapInt like granularity, so they are read with readInt.
        return propertyMapper.mapInt("autoSizeMaxTextSize", maxTextSizeId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int minTextSizeId){
        return propertyMapper.mapInt("autoSizeMinTextSize", minTextSizeId);
    }
}
