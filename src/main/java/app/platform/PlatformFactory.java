package app.platform;

import engine.Engine;
import engine.LegacyEngine;
import factory.EngineFactoryBase;
import modern.ModernEngine;

public class PlatformFactory extends EngineFactoryBase {

    @Override
    public final Engine createEngine() {
        // An unknown API level is treated like 34 or newer
        Integer apiLevel = ApiLevel.value;
        // Only a known level below 34, such as 33, selects the legacy engine.
        return apiLevel != null && apiLevel.intValue() < 34 ? new LegacyEngine() : new ModernEngine();
    }
}
