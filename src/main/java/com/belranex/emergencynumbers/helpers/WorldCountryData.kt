/*
 * Builds a fixed, in-memory catalogue of emergency service types and a world directory of
 * continents, countries and their phone numbers, all kept in a companion object so callers reach
 * them without creating an instance. Each type entry ties a NumberType enumValue to an icon string
 * and a string resource id, while each number holder names its service only by such an enumValue.
 * getNumberTypeByIdentifier maps an identifier back to a full type entry. Initialization runs top
 * to bottom: the type catalogue first, then the init block, which fills nine private region lists
 * and, last of all, wraps them into worldContinents.
 */
package com.belranex.emergencynumbers.helpers

import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.database.Continent
import com.belranex.emergencynumbers.database.Country
import com.belranex.emergencynumbers.database.EmergencyNumberHolder
import com.belranex.emergencynumbers.database.EmergencyNumberType

/**
 * Carries no instance state: every member sits in the companion, so the class serves only as a
 * namespace, and an instance of it would expose nothing beyond what the companion already offers.
 */
class WorldCountryData {
    /**
     * The companion is initialized once, on first use of any of its members, and the JVM runs that
     * initialization under its class-init lock. The type catalogue initializer and then the init
     * block therefore each run a single time, even when several threads reach for the data
     * together. Every list is built eagerly in that one pass, and the same objects are handed to
     * every caller afterwards, so there is no lazy loading or rebuilding to account for when
     * editing the data.
     */
    companion object {
        /**
         * Keep the NumberType.Nan entry at index 0, because the lookup below uses whatever entry
         * comes first as its fallback. If two entries ever carried the same identifier,
         * firstOrNull would return the earlier one and the later one could never be reached. The
         * icon string is not a key: Police, Gendarmerie, RoyalGendarmerie, SMSPolice and
         * MunicipalPolice all pass the same one, and several entries pass an empty string. The
         * list is mutable, but nothing here adds to it or removes from it after it is built.
         */
        private val emergencyTypeNumbers = mutableListOf(
                EmergencyNumberType(NumberType.Nan.enumValue, "\u2139\ufe0f", R.string.nan),
                EmergencyNumberType(NumberType.Police.enumValue, "\ud83d\ude93", R.string.police),
                EmergencyNumberType(NumberType.Ambulance.enumValue, "\ud83d\ude91", R.string.ambulance),
                EmergencyNumberType(NumberType.Fire.enumValue, "\ud83d\ude92", R.string.fire),
                EmergencyNumberType(NumberType.AntiKidnappingHotline.enumValue, "\ud83d\udde1", R.string.anti_kidnapping_hotline),
                EmergencyNumberType(NumberType.MobilePhones.enumValue, "\ud83d\udcf1", R.string.mobile_phones),
                EmergencyNumberType(NumberType.SupportForChildren.enumValue, "\ud83e\uddd2", R.string.support_for_children),
                EmergencyNumberType(NumberType.WaterEmergency.enumValue, "\ud83d\udca7", R.string.water_emergency),
                EmergencyNumberType(NumberType.ElectricityEmergency.enumValue, "\u26a1\ufe0f", R.string.electricity_emergency),
                EmergencyNumberType(NumberType.TouristPolice.enumValue, "\ud83d\udec2", R.string.tourist_police),
                EmergencyNumberType(NumberType.TrafficPolice.enumValue, "\ud83d\udea6", R.string.traffic_pilice),
                EmergencyNumberType(NumberType.GasEmergency.enumValue, "\ud83d\udd25", R.string.gas_emergency),
                EmergencyNumberType(NumberType.MaritimeEmergencyService.enumValue, "\ud83d\udea2", R.string.maritime_emergency_service),
                EmergencyNumberType(NumberType.Gendarmerie.enumValue, "\ud83d\ude93", R.string.gendarmerie),
                EmergencyNumberType(NumberType.NationalGendarmerie.enumValue, "\ud83d\ude93", R.string.national_gendarmerie),
                EmergencyNumberType(NumberType.RoyalGendarmerie.enumValue, "\ud83d\ude93", R.string.royal_gendarmerie),
                EmergencyNumberType(NumberType.DrugsAlcoholService.enumValue, "\ud83d\udc89", R.string.drugs_alcohol_service),
                EmergencyNumberType(NumberType.RacialDiscriminationHotline.enumValue, "\ud83d\udc73\ud83c\udfff\u200d\u2642\ufe0f", R.string.racial_discrimination_hotline),
                EmergencyNumberType(NumberType.NonEmergencyDisturbances.enumValue, "\ud83d\udde3", R.string.non_emergency_disturbances),
                EmergencyNumberType(NumberType.GeneralInformation.enumValue, "\u2139\ufe0f", R.string.general_information),
                EmergencyNumberType(NumberType.NationalFreewayCallCenter.enumValue, "\ud83d\udee3", R.string.national_freeway_center),
                EmergencyNumberType(NumberType.EmergencyInCapeTown.enumValue, "", R.string.emergency_in_cape_town),
                EmergencyNumberType(NumberType.AntiCorruptionAuthority.enumValue, "\ud83d\udcb8", R.string.anti_corruption_authority),
                EmergencyNumberType(NumberType.AgriculturalInformationServices.enumValue, "\ud83c\udf3e", R.string.agricultural_information_service),
                EmergencyNumberType(NumberType.HealthServices.enumValue, "\ud83d\udc68\u200d\u2695\ufe0f", R.string.health_service),
                EmergencyNumberType(NumberType.DhakaWASA.enumValue, "", R.string.dhaka_wasa),
                EmergencyNumberType(NumberType.WomenAndChildrenMinistry.enumValue, "\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66", R.string.waomen_and_children_ministry),
                EmergencyNumberType(NumberType.LegalServices.enumValue, "\ud83d\udc68\u200d\u2696\ufe0f", R.string.legal_services),
                EmergencyNumberType(NumberType.SearchAndRescue.enumValue, "\ud83e\uddba", R.string.search_and_rescue),
                EmergencyNumberType(NumberType.ChildHelpline.enumValue, "\ud83e\uddd2", R.string.child_help_line),
                EmergencyNumberType(NumberType.SMSPolice.enumValue, "\ud83d\ude93", R.string.sms_police),
                EmergencyNumberType(NumberType.RoadPolice.enumValue, "\ud83d\udea6\ufe0f", R.string.road_police),
                EmergencyNumberType(NumberType.ForestFire.enumValue, "\ud83d\udc68\u200d\ud83d\ude92", R.string.fores_fire),
                EmergencyNumberType(NumberType.MarineSOS.enumValue, "\ud83c\udd98", R.string.marine_sos),
                EmergencyNumberType(NumberType.PrivateAmbulanceService.enumValue, "\ud83d\ude91", R.string.private_ambulance_service),
                EmergencyNumberType(NumberType.DeafFaxSMS.enumValue, "\ud83d\udce0", R.string.deaf_fax_sms),
                EmergencyNumberType(NumberType.DeafTTY.enumValue, "\ud83e\uddcf\u200d\u2642\ufe0f", R.string.deaf_tty),
                EmergencyNumberType(NumberType.PhoneFraud.enumValue, "\ud83d\udcf1", R.string.phone_fraud),
                EmergencyNumberType(NumberType.NationalGuard.enumValue, "\ud83c\udf96", R.string.national_guard),
                EmergencyNumberType(NumberType.CoastGuard.enumValue, "\ud83d\udee5", R.string.coast_guard),
                EmergencyNumberType(NumberType.GasLeakage.enumValue, "\ud83d\udd25", R.string.gas_leakage),
                EmergencyNumberType(NumberType.TouristHelpline.enumValue, "\u2139\ufe0f", R.string.tourist_help_line),
                EmergencyNumberType(NumberType.BloodNeeds.enumValue, "\ud83e\ude78", R.string.blood_needs),
                EmergencyNumberType(NumberType.WomenHelpline.enumValue, "\ud83d\udc69", R.string.women_helpline),
                EmergencyNumberType(NumberType.NaturalDisasters.enumValue, "\ud83c\udf0b", R.string.natural_disasters),
                EmergencyNumberType(NumberType.MentalHealth.enumValue, "\ud83e\udde0", R.string.mental_helath),
                EmergencyNumberType(NumberType.GeneralEmergencies.enumValue, "\ud83d\udea8", R.string.general_emergencies),
                EmergencyNumberType(NumberType.SocialEmergency.enumValue, "\ud83d\udcac", R.string.social_emergency),
                EmergencyNumberType(NumberType.RoadsTrafficInformationCenter.enumValue, "\ud83d\udea5", R.string.roads_traffic_information_center),
                EmergencyNumberType(NumberType.IranianRedCrescent.enumValue, "", R.string.iran_red_cresent),
                EmergencyNumberType(NumberType.IsraelElectricCorporation.enumValue, "\ud83d\udca1", R.string.israel_electricity_corporation),
                EmergencyNumberType(NumberType.HomeFrontCommand.enumValue, "", R.string.home_front_command),
                EmergencyNumberType(NumberType.OnlineChildAbuseHotline.enumValue, "\ud83e\uddd2", R.string.online_child_abuse_hotline),
                EmergencyNumberType(NumberType.NonEmergencyMunicipalHazards.enumValue, "", R.string.non_emergency_municipal_hazards),
                EmergencyNumberType(NumberType.NonEmergencyPoliceInquiries.enumValue, "\ud83d\ude93", R.string.non_emergency_police_inquires),
                EmergencyNumberType(NumberType.RoadsideAssistance.enumValue, "\ud83d\udee3", R.string.roadside_assistance),
                EmergencyNumberType(NumberType.NationalSecurity.enumValue, "\ud83d\udea8", R.string.national_security),
                EmergencyNumberType(NumberType.ReportingSpies.enumValue, "\ud83d\udd75\ufe0f\u200d\u2642\ufe0f", R.string.reporting_spies),
                EmergencyNumberType(NumberType.HousingAndCommunalServices.enumValue, "\ud83c\udfe1", R.string.housing_and_commounal_services),
                EmergencyNumberType(NumberType.MissingPersons.enumValue, "\ud83d\udd75\ufe0f\u200d\u2642\ufe0f", R.string.missing_persons),
                EmergencyNumberType(NumberType.NonEmergency.enumValue, "", R.string.non_emergency),
                EmergencyNumberType(NumberType.NarcoticsReport.enumValue, "\ud83d\udc89", R.string.narcotic_report),
                EmergencyNumberType(NumberType.CivilDefence.enumValue, "\ud83d\udc69\u200d\ud83d\udcbc", R.string.civil_defence),
                EmergencyNumberType(NumberType.DomesticViolence.enumValue, "\ud83d\udc4a", R.string.domestic_violence),
                EmergencyNumberType(NumberType.NationwideCenter.enumValue, "", R.string.nation_wide_centre),
                EmergencyNumberType(NumberType.PunjabWomensTollFreeHelpline.enumValue, "", R.string.punjab_womens_toll_free_helpline),
                EmergencyNumberType(NumberType.NationalComplaintHotline.enumValue, "", R.string.national_complaint_hotline),
                EmergencyNumberType(NumberType.ChildAbuse.enumValue, "\ud83e\uddd2", R.string.child_abuse),
                EmergencyNumberType(NumberType.HumanTrafficking.enumValue, "", R.string.human_trafficking),
                EmergencyNumberType(NumberType.MotoristAssistance.enumValue, "\ud83c\udfcd", R.string.motorist_asistance),
                EmergencyNumberType(NumberType.HighwayPatrol.enumValue, "\ud83d\udee3", R.string.hightway_patrol),
                EmergencyNumberType(NumberType.EmergencyService.enumValue, "\ud83d\udea8", R.string.emergency_service),
                EmergencyNumberType(NumberType.PoisonControl.enumValue, "\u2620\ufe0f", R.string.poison_control),
                EmergencyNumberType(NumberType.EmergencyServiceSea.enumValue, "", R.string.emergency_service_sea),
                EmergencyNumberType(NumberType.MountainRescue.enumValue, "\u26f0", R.string.mountain_rescure),
                EmergencyNumberType(NumberType.Doctors.enumValue, "\ud83d\udc68\u200d\u2695\ufe0f", R.string.doctors),
                EmergencyNumberType(NumberType.CrisisHotline.enumValue, "\ud83c\udf0b", R.string.crisis_hotline),
                EmergencyNumberType(NumberType.SupportForChildrenAndTeens.enumValue, "", R.string.support_for_children_and_teens),
                EmergencyNumberType(NumberType.RedCross.enumValue, "\ud83c\udfe5", R.string.red_cross),
                EmergencyNumberType(NumberType.SuicidePrevention.enumValue, "\u2620\ufe0f", R.string.suicide_prevention),
                EmergencyNumberType(NumberType.AirSeaRescue.enumValue, "\ud83d\ude81", R.string.air_sea_rescue),
                EmergencyNumberType(NumberType.AntiDrugSupport.enumValue, "\ud83d\udc89", R.string.anti_drug_support),
                EmergencyNumberType(NumberType.MunicipalPolice.enumValue, "\ud83d\ude93", R.string.municipal_police),
                EmergencyNumberType(NumberType.HumanRights.enumValue, "\ud83d\udde3", R.string.human_rights),
                EmergencyNumberType(NumberType.Homeless.enumValue, "\ud83c\udfda", R.string.homeless),
                EmergencyNumberType(NumberType.HotlineForBeatenChildren.enumValue, "", R.string.hotline_for_beaten_children),
                EmergencyNumberType(NumberType.MissingChildren.enumValue, "", R.string.missing_children),
                EmergencyNumberType(NumberType.NonEmergencyMedical.enumValue, "", R.string.non_emergency_medical),
                EmergencyNumberType(NumberType.DebitAndCreditCardLockingCall.enumValue, "\ud83d\udcb3", R.string.debit_and_credit_card_locking_call),
                EmergencyNumberType(NumberType.AdministrationEmergency.enumValue, "", R.string.administration_emergency),
                EmergencyNumberType(NumberType.MilitaryPolice.enumValue, "", R.string.military_police),
                EmergencyNumberType(NumberType.FederalRailwayPolice.enumValue, "\ud83d\udee4", R.string.federal_railway_police),
                EmergencyNumberType(NumberType.FederalHighwayPolice.enumValue, "\ud83d\udee3", R.string.fdeferal_highway_police),
                EmergencyNumberType(NumberType.FederalPolice.enumValue, "", R.string.fedeferal_police),
                EmergencyNumberType(NumberType.CivilPolice.enumValue, "", R.string.civil_police),
                EmergencyNumberType(NumberType.StateHighwayPolice.enumValue, "\ud83d\udee3", R.string.state_highway_police),
                EmergencyNumberType(NumberType.CounterNarcotics.enumValue, "", R.string.counter_narcotics),
                EmergencyNumberType(NumberType.CustomsFinancialPolice.enumValue, "\ud83d\udec3", R.string.customs_financial_police),
                EmergencyNumberType(NumberType.Helpline.enumValue, "", R.string.helpline),
                EmergencyNumberType(NumberType.TextPhone.enumValue, "", R.string.text_phone),
                EmergencyNumberType(NumberType.NonEmergencyPoliceTextPhone.enumValue, "", R.string.non_emergency_police_text_phone),
                EmergencyNumberType(NumberType.AnimalEmergency.enumValue, "\ud83d\ude40", R.string.animal_emergency),
                EmergencyNumberType(NumberType.AntiBullyingHotline.enumValue, "", R.string.air_bullying_hotline),
                EmergencyNumberType(NumberType.ChildAbuseFamilyViolence.enumValue, "", R.string.child_abuse_and_family_violence),
                EmergencyNumberType(NumberType.NearestHealthCareOutsideOfficeHours.enumValue, "", R.string.nearest_healthcare_outside_of_office_hours),
                EmergencyNumberType(NumberType.AutonomicPolice.enumValue, "", R.string.autonomic_police),
                EmergencyNumberType(NumberType.LocalFirefighters.enumValue, "\ud83d\udc68\u200d\ud83d\ude92",  R.string.local_firefihgters),
                EmergencyNumberType(NumberType.AutonomicFirefighters.enumValue, "", R.string.autonomic_firefighters),
                EmergencyNumberType(NumberType.AccidentAndCrises.enumValue,"",R.string.accident_and_crises),
                EmergencyNumberType(NumberType.PsychologicalSupport.enumValue,"\ud83d\udcac",R.string.psycological_support),
                EmergencyNumberType(NumberType.AirGlaciersRescue.enumValue,"\ud83d\ude81",R.string.air_glacier_rescue),
                EmergencyNumberType(NumberType.PowerOutages.enumValue,"\ud83d\udd0c",R.string.power_outages),
                EmergencyNumberType(NumberType.StateEmergencyService.enumValue,"",R.string.state_emergency_service),
                EmergencyNumberType(NumberType.NationalRelayService.enumValue,"",R.string.national_relay_service),
                EmergencyNumberType(NumberType.CrimeStoppers.enumValue,"",R.string.crime_stoppers),
                EmergencyNumberType(NumberType.ThreatsToNationalSecurity.enumValue,"",R.string.threat_tonational_security),
                EmergencyNumberType(NumberType.AnonymousComplaint.enumValue,"\ud83d\ude0e",R.string.anonymous_complaint)
        )

        /**
         * lateinit lets these region lists be declared here but assigned inside the init block.
         * Each one is written exactly once there and read only by the worldContinents assignment.
         * Reading one before its assignment throws UninitializedPropertyAccessException rather
         * than yielding null, which is why the worldContinents assignment must stay after all nine
         * region assignments. Being private, the lists are reachable from outside only through the
         * Continent objects they are passed to.
         */
        private lateinit var africaCountries: List<Country>
        /**
         * Holds nine Asian countries in alphabetical order by name. Nothing sorts them, so the
         * order written in init is the order the Asia Continent receives. Several of these
         * countries use types that no other country in the data uses, such as IranianRedCrescent
         * for Iran, HomeFrontCommand for Israel, ReportingSpies for South Korea and
         * PunjabWomensTollFreeHelpline for Pakistan. Each of those identifiers therefore needs its
         * own entry in the type catalogue above to be found by getNumberTypeByIdentifier rather
         * than falling back.
         */
        private lateinit var asiaCountries: List<Country>
        /**
         * Declared like the other region fields but assigned listOf(), so the Antarctica Continent
         * is built with zero countries and an empty third argument. Code that walks
         * worldContinents meets a continent whose country list is empty. That entry sits third,
         * between Asia and Europe, so any index-based access to continents has to count it.
         */
        private lateinit var antarcticaCountries: List<Country>
        /**
         * Typed as the read-only List interface and filled from listOf, so countries are added
         * only by editing the literal in init, as with every region list. Austria, France, Italy
         * and Spain give 112 its own GeneralEmergencies holder beside their separate Police,
         * Ambulance and Fire numbers. Germany instead files 112 under Ambulance and Fire, and the
         * Netherlands files it under all three core services.
         */
        private lateinit var europeCountries: List<Country>
        /**
         * Country codes across all nine lists are distinct as written. They are lowercase, two
         * letters long and match ISO 3166-1 alpha-2, for example ws for Samoa and vu for Vanuatu.
         * Nothing checks that codes are unique, so a repeated code would go unnoticed here.
         */
        private lateinit var oceaniaCountries: List<Country>
        /**
         * Central America is kept apart from North America: Mexico sits in the North America list,
         * and Belize through Panama sit here. The worldContinents assignment gives this group its
         * own Continent with 911 as its third argument, the same value used for the other three
         * American groups.
         */
        private lateinit var centralAmericaCountries: List<Country>
        /**
         * The Caribbean also gets its own Continent entry. Numbers need not be shared across
         * services here. Barbados uses 211, 311 and 511 for its three services, while the Bahamas
         * give 911,919 to both Police and Fire but only 911 to Ambulance.
         */
        private lateinit var caribbeanCountries: List<Country>
        /**
         * Includes Bermuda and Greenland alongside Canada, Mexico and the United States. Greenland
         * is the only country in this list whose holders use 112 rather than 911, and Mexico and
         * the United States are the only ones here with holders beyond the three core services.
         */
        private lateinit var northAmericaCountries: List<Country>
        /**
         * Assigned last among the region lists, right before worldContinents reads all nine. Every
         * number string in it is either three digits or two three-digit numbers joined by a comma.
         * Colombia gives the single number 123 to Police, Ambulance and Fire alike.
         */
        private lateinit var southAmericaCountries: List<Country>
        /**
         * A val with no initializer: Kotlin accepts it only because the init block assigns it
         * exactly once, and a second assignment there would not compile. It is the only public
         * property. It lists continents in the fixed order of that assignment, Africa, Asia,
         * Antarctica, Europe, Oceania, then the four American groups, rather than sorted by name.
         */
        val worldContinents: List<Continent>

        /**
         * Statements run top to bottom. Each region list is assigned before worldContinents reads
         * it, and moving that final assignment above any region assignment would make its read
         * throw UninitializedPropertyAccessException. Within every country, as written, the first
         * three holders are Police, Ambulance and Fire in that order, with any further services
         * after them. Keep that layout when adding countries so all entries stay consistent.
         */
        init {
            // Each Country takes a display name, a lowercase two-letter code, a third argument
            // that is an empty string in every country here, and its holders. Each
            // EmergencyNumberHolder takes a number string, a NumberType enumValue naming its
            // service, and a note. Notes are English text literals rather than string resources,
            // unlike the type names in the catalogue. Numbers may repeat across holders: Kenya
            // gives 999,112 to three services, and Morocco gives 15 to both Ambulance and Fire.
            africaCountries = listOf(
                    Country("Egypt", "eg", "", listOf(
                            EmergencyNumberHolder("122", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("123", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("180", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("126", NumberType.TouristPolice.enumValue, ""),
                            EmergencyNumberHolder("128", NumberType.TrafficPolice.enumValue, ""),
                            EmergencyNumberHolder("121", NumberType.ElectricityEmergency.enumValue, ""),
                            EmergencyNumberHolder("129", NumberType.GasEmergency.enumValue, "")
                    )),
                    Country("Ghana", "gh", "", listOf(
                            EmergencyNumberHolder("191", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("193", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("192", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.GeneralEmergencies.enumValue, "")
                    )),
                    Country("Kenya", "ke", "", listOf(
                            EmergencyNumberHolder("999,112", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("999,112", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("999,112", NumberType.Fire.enumValue, "")
                    )),
                    Country("Morocco", "ma", "", listOf(
                            EmergencyNumberHolder("19", NumberType.Police.enumValue, "In cities"),
                            EmergencyNumberHolder("15", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("15", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("177", NumberType.RoyalGendarmerie.enumValue, "Outside cities")
                    )),
                    Country("Nigeria", "ng", "", listOf(
                            EmergencyNumberHolder("112,199", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Fire.enumValue, "")
                    )),
                    Country("South Africa", "za", "", listOf(
                            EmergencyNumberHolder("10111", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("10177", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("10177", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.MobilePhones.enumValue, ""),
                            EmergencyNumberHolder("107", NumberType.EmergencyInCapeTown.enumValue, "From landlines in Cape Town")
                    )),
                    Country("Tunisia", "tn", "", listOf(
                            EmergencyNumberHolder("197", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("190", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("198", NumberType.Fire.enumValue, "")
                    ))
            )
            // Israel's holders run 100 through 106, each for a different service. Pakistan's
            // EmergencyService note repeats its own number, and nothing ties a note's text to the
            // number string beside it. India stores two numbers in one string for both Police
            // (100,112) and Ambulance (102,108), while Bangladesh gives the single number 999 to
            // all three core services.
            asiaCountries = listOf(
                    Country("Bangladesh", "bd", "", listOf(
                            EmergencyNumberHolder("999", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("999", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("999", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("109", NumberType.WomenAndChildrenMinistry.enumValue, "Violence against women and children")
                    )),
                    Country("China", "cn", "", listOf(
                            EmergencyNumberHolder("110", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("120", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("119", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("122", NumberType.TrafficPolice.enumValue, "")
                    )),
                    Country("India", "in", "", listOf(
                            EmergencyNumberHolder("100,112", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("102,108", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("101", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("1091", NumberType.WomenHelpline.enumValue, ""),
                            EmergencyNumberHolder("1098", NumberType.ChildHelpline.enumValue, "")
                    )),
                    Country("Iran", "ir", "", listOf(
                            EmergencyNumberHolder("110", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("115", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("125", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.IranianRedCrescent.enumValue, "")
                    )),
                    Country("Israel", "il", "", listOf(
                            EmergencyNumberHolder("100", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("101", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("102", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("103", NumberType.IsraelElectricCorporation.enumValue, ""),
                            EmergencyNumberHolder("104", NumberType.HomeFrontCommand.enumValue, ""),
                            EmergencyNumberHolder("105", NumberType.OnlineChildAbuseHotline.enumValue, ""),
                            EmergencyNumberHolder("106", NumberType.NonEmergencyMunicipalHazards.enumValue, "")
                    )),
                    Country("Japan", "jp", "", listOf(
                            EmergencyNumberHolder("110", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("119", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("119", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("118", NumberType.CoastGuard.enumValue, "")
                    )),
                    Country("Pakistan", "pk", "", listOf(
                            EmergencyNumberHolder("15", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("115", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("16", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("1122", NumberType.EmergencyService.enumValue, "Rescue 1122"),
                            EmergencyNumberHolder("1043", NumberType.PunjabWomensTollFreeHelpline.enumValue, "")
                    )),
                    Country("South Korea", "kr", "", listOf(
                            EmergencyNumberHolder("112", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("119", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("119", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("111", NumberType.ReportingSpies.enumValue, "")
                    )),
                    Country("Thailand", "th", "", listOf(
                            EmergencyNumberHolder("191", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("1669", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("199", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("1155", NumberType.TouristPolice.enumValue, "")
                    ))
            )
            // An empty listOf() rather than no assignment at all, so the Antarctica Continent
            // below still exists with zero countries. Leaving this field unassigned would make the
            // worldContinents assignment throw when it reads the field.
            antarcticaCountries = listOf()
            // Numbers are kept as strings because an integer would drop leading zeros: Spain's 091
            // and the Netherlands' 09008844 both start with 0. A comma inside the string separates
            // alternative numbers for one service, as in Germany's CrisisHotline holder, which
            // packs two eleven-digit numbers into 08001110111,08001110222. Nothing in this file
            // splits these strings. The United Kingdom uses the same 999,112 string for all three
            // core services.
            europeCountries = listOf(
                    Country("Austria", "at", "", listOf(
                            EmergencyNumberHolder("133", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("144", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("122", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.GeneralEmergencies.enumValue, ""),
                            EmergencyNumberHolder("140", NumberType.MountainRescue.enumValue, ""),
                            EmergencyNumberHolder("141", NumberType.Doctors.enumValue, "Out of office hours")
                    )),
                    Country("France", "fr", "", listOf(
                            EmergencyNumberHolder("17", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("15", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("18", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.GeneralEmergencies.enumValue, ""),
                            EmergencyNumberHolder("114", NumberType.DeafFaxSMS.enumValue, ""),
                            EmergencyNumberHolder("116000", NumberType.MissingChildren.enumValue, "")
                    )),
                    Country("Germany", "de", "", listOf(
                            EmergencyNumberHolder("110", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("116117", NumberType.NonEmergencyMedical.enumValue, "Doctor on call"),
                            EmergencyNumberHolder("08001110111,08001110222", NumberType.CrisisHotline.enumValue, "Telephone counselling"),
                            EmergencyNumberHolder("116111", NumberType.SupportForChildrenAndTeens.enumValue, ""),
                            EmergencyNumberHolder("116116", NumberType.DebitAndCreditCardLockingCall.enumValue, "")
                    )),
                    Country("Italy", "it", "", listOf(
                            EmergencyNumberHolder("113", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("118", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("115", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.GeneralEmergencies.enumValue, "Carabinieri"),
                            EmergencyNumberHolder("1530", NumberType.CoastGuard.enumValue, "")
                    )),
                    Country("Netherlands", "nl", "", listOf(
                            EmergencyNumberHolder("112", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("09008844", NumberType.NonEmergencyPoliceInquiries.enumValue, "")
                    )),
                    Country("Spain", "es", "", listOf(
                            EmergencyNumberHolder("091", NumberType.Police.enumValue, "National police"),
                            EmergencyNumberHolder("061", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("080", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.GeneralEmergencies.enumValue, ""),
                            EmergencyNumberHolder("092", NumberType.MunicipalPolice.enumValue, ""),
                            EmergencyNumberHolder("062", NumberType.Gendarmerie.enumValue, "Guardia Civil")
                    )),
                    Country("Switzerland", "ch", "", listOf(
                            EmergencyNumberHolder("117", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("144", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("118", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("145", NumberType.PoisonControl.enumValue, ""),
                            EmergencyNumberHolder("1414", NumberType.AirGlaciersRescue.enumValue, ""),
                            EmergencyNumberHolder("143", NumberType.PsychologicalSupport.enumValue, "")
                    )),
                    Country("United Kingdom", "gb", "", listOf(
                            EmergencyNumberHolder("999,112", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("999,112", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("999,112", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("101", NumberType.NonEmergencyPoliceInquiries.enumValue, ""),
                            EmergencyNumberHolder("111", NumberType.NonEmergencyMedical.enumValue, "")
                    ))
            )
            // Australia's 000 shows again why numbers stay strings: parsed as an integer it would
            // collapse to 0. Australia also has the longest holder list in this region, seven
            // entries, with numbers up to ten digits long (1800333000), and its 112 is filed under
            // MobilePhones. Papua New Guinea uses the same 000 string, but only for Police.
            oceaniaCountries = listOf(
                    Country("Australia", "au", "", listOf(
                            EmergencyNumberHolder("000", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("000", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("000", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.MobilePhones.enumValue, ""),
                            EmergencyNumberHolder("131444", NumberType.NonEmergencyPoliceInquiries.enumValue, ""),
                            EmergencyNumberHolder("132500", NumberType.StateEmergencyService.enumValue, "Floods and storms"),
                            EmergencyNumberHolder("1800333000", NumberType.CrimeStoppers.enumValue, "")
                    )),
                    Country("Fiji", "fj", "", listOf(
                            EmergencyNumberHolder("917", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("New Zealand", "nz", "", listOf(
                            EmergencyNumberHolder("111", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("111", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("111", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("105", NumberType.NonEmergencyPoliceInquiries.enumValue, "")
                    )),
                    Country("Papua New Guinea", "pg", "", listOf(
                            EmergencyNumberHolder("000", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("111", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("110", NumberType.Fire.enumValue, "")
                    )),
                    Country("Samoa", "ws", "", listOf(
                            EmergencyNumberHolder("995", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("996", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("994", NumberType.Fire.enumValue, "")
                    )),
                    Country("Vanuatu", "vu", "", listOf(
                            EmergencyNumberHolder("111", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("113", NumberType.Fire.enumValue, "")
                    ))
            )
            // Four countries here, Belize, Costa Rica, El Salvador and Honduras, give 911 to all
            // three services. Guatemala, Nicaragua and Panama use separate numbers per service.
            // Guatemala's Fire holder is the only one in this region that stores two numbers in
            // one string (122,123), and Panama mixes 911 for Ambulance with 104 and 103 for the
            // others.
            centralAmericaCountries = listOf(
                    Country("Belize", "bz", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("Costa Rica", "cr", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("El Salvador", "sv", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("Guatemala", "gt", "", listOf(
                            EmergencyNumberHolder("110", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("128", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("122,123", NumberType.Fire.enumValue, "")
                    )),
                    Country("Honduras", "hn", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("Nicaragua", "ni", "", listOf(
                            EmergencyNumberHolder("118", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("128", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("115", NumberType.Fire.enumValue, "")
                    )),
                    Country("Panama", "pa", "", listOf(
                            EmergencyNumberHolder("104", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("103", NumberType.Fire.enumValue, "")
                    ))
            )
            // Jamaica gives 119 to Police but 110 to both Ambulance and Fire, and Trinidad and
            // Tobago uses 999, 811 and 990. A holder only pairs a number with a type, so mixes
            // like these need no special handling, and every Caribbean entry carries an empty
            // note.
            caribbeanCountries = listOf(
                    Country("Bahamas", "bs", "", listOf(
                            EmergencyNumberHolder("911,919", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911,919", NumberType.Fire.enumValue, "")
                    )),
                    Country("Barbados", "bb", "", listOf(
                            EmergencyNumberHolder("211", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("511", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("311", NumberType.Fire.enumValue, "")
                    )),
                    Country("Cuba", "cu", "", listOf(
                            EmergencyNumberHolder("106", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("104", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("105", NumberType.Fire.enumValue, "")
                    )),
                    Country("Dominican Republic", "do", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("Haiti", "ht", "", listOf(
                            EmergencyNumberHolder("114", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("116", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("115", NumberType.Fire.enumValue, "")
                    )),
                    Country("Jamaica", "jm", "", listOf(
                            EmergencyNumberHolder("119", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("110", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("110", NumberType.Fire.enumValue, "")
                    )),
                    Country("Trinidad and Tobago", "tt", "", listOf(
                            EmergencyNumberHolder("999", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("811", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("990", NumberType.Fire.enumValue, "")
                    ))
            )
            // The United States list ends with an eleven-digit PoisonControl number (18002221222)
            // and 988 for SuicidePrevention. Mexico adds a MotoristAssistance holder with 078, a
            // number whose leading zero survives only because it is a string. Holder order is kept
            // as written, so these extras always follow the three core services.
            northAmericaCountries = listOf(
                    Country("Bermuda", "bm", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("Canada", "ca", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("Greenland", "gl", "", listOf(
                            EmergencyNumberHolder("112", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("112", NumberType.Fire.enumValue, "")
                    )),
                    Country("Mexico", "mx", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("078", NumberType.MotoristAssistance.enumValue, "Green Angels")
                    )),
                    Country("United States", "us", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("18002221222", NumberType.PoisonControl.enumValue, ""),
                            EmergencyNumberHolder("988", NumberType.SuicidePrevention.enumValue, "")
                    ))
            )
            // Brazil has the longest list here, seven holders. It adds the police types
            // FederalHighwayPolice, FederalPolice and CivilPolice, plus CivilDefence, which
            // Argentina also uses with a different number. Argentina's Police holder (911,101) and
            // Peru's Ambulance holder (106,117) each store two numbers separated by a comma.
            southAmericaCountries = listOf(
                    Country("Argentina", "ar", "", listOf(
                            EmergencyNumberHolder("911,101", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("107", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("100", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("103", NumberType.CivilDefence.enumValue, "")
                    )),
                    Country("Brazil", "br", "", listOf(
                            EmergencyNumberHolder("190", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("192", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("193", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("191", NumberType.FederalHighwayPolice.enumValue, ""),
                            EmergencyNumberHolder("194", NumberType.FederalPolice.enumValue, ""),
                            EmergencyNumberHolder("197", NumberType.CivilPolice.enumValue, ""),
                            EmergencyNumberHolder("199", NumberType.CivilDefence.enumValue, "")
                    )),
                    Country("Chile", "cl", "", listOf(
                            EmergencyNumberHolder("133", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("131", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("132", NumberType.Fire.enumValue, ""),
                            EmergencyNumberHolder("137", NumberType.CoastGuard.enumValue, "")
                    )),
                    Country("Colombia", "co", "", listOf(
                            EmergencyNumberHolder("123", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("123", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("123", NumberType.Fire.enumValue, "")
                    )),
                    Country("Ecuador", "ec", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    )),
                    Country("Peru", "pe", "", listOf(
                            EmergencyNumberHolder("105", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("106,117", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("116", NumberType.Fire.enumValue, "")
                    )),
                    Country("Uruguay", "uy", "", listOf(
                            EmergencyNumberHolder("911", NumberType.Police.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Ambulance.enumValue, ""),
                            EmergencyNumberHolder("911", NumberType.Fire.enumValue, "")
                    ))
            )

            // Each Continent takes a name, a second argument that is an empty string in every
            // entry, a number string, and its country list. The third argument is 112 for Africa,
            // Asia, Europe and Oceania, 911 for Central America, Caribbean, North America and
            // South America, and empty for Antarctica. The order written here is the order
            // worldContinents exposes; nothing sorts it.
            worldContinents = listOf(
                    Continent("Africa", "", "112", africaCountries),
                    Continent("Asia", "", "112", asiaCountries),
                    Continent("Antarctica", "", "", antarcticaCountries),
                    Continent("Europe", "", "112", europeCountries),
                    Continent("Oceania", "", "112", oceaniaCountries),
                    Continent("Central America", "", "911", centralAmericaCountries),
                    Continent("Caribbean", "", "911", caribbeanCountries),
                    Continent("North America", "", "911", northAmericaCountries),
                    Continent("South America", "", "911", southAmericaCountries)
            )
        }


        // Unknown identifiers fall back to the first type in the list
        fun getNumberTypeByIdentifier(identifier:String):EmergencyNumberType = emergencyTypeNumbers.firstOrNull { it.typeIdentifier == identifier } ?: emergencyTypeNumbers.first()
    }
}
