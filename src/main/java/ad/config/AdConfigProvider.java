package ad.config;

public class AdConfigProvider {

    public static AntivirusConfig config;

    public static boolean isCancelEnabled() {
        return config != null && config.riskSwitch;
    }
}
