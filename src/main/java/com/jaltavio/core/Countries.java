/*
 * Builds three fixed lookup tables once, when the class is first initialized: 193 Country entries,
 * 59 State entries in the United States list and 13 in the Canadian list. A static block first
 * creates each country and US entry as a named local and then stores it at a hard-coded index; the
 * Canadian entries go straight into their slots. In each array the indices follow alphabetical
 * order of display name, and every index from 0 to length minus 1 is assigned, so no slot stays
 * null once initialization finishes. Every member is static, so code in the package reads the
 * arrays directly and never needs an instance.
 */
package com.jaltavio.core;

/**
 * Package-private, so only code in com.jaltavio.core can reach these arrays.
 */
@SuppressWarnings("ALL")
class Countries {
    /**
     * Declared without an initializer, so the static block must assign it exactly once, and the
     * compiler rejects the class if the block can finish without doing so. Final fixes only the
     * reference: package code can still overwrite individual slots, and every reader then sees the
     * changed entry.
     */
    static final Country COUNTRIES[];
    /**
     * The length 59 must equal the number of assignments below. A smaller length makes the block
     * throw ArrayIndexOutOfBoundsException, which surfaces as ExceptionInInitializerError and
     * leaves the class unusable. A larger length leaves null in the trailing slots.
     */
    static final State US_STATES[] = new State[59];
    /**
     * Thirteen slots for Canada's ten provinces and three territories, filled at indices 0 to 12.
     * The sizing rule for the US list applies here too.
     */
    static final State CA_STATES[] = new State[13];
    static {
        // 193 slots, one for each Country built below, at indices 0 to 192. Adding or removing a
        // country means changing this length and the assignment list together.
        COUNTRIES = new Country[193];

        // Each Country gets a display name, a two-letter lowercase code and a three-letter
        // lowercase code, in that argument order, following ISO 3166-1 alpha-2 and alpha-3. These
        // locals exist only to be stored in COUNTRIES and go out of scope when the block ends.
        final Country afghanistan = new Country("Afghanistan", "af", "afg");
        final Country albania = new Country("Albania", "al", "alb");
        final Country algeria = new Country("Algeria", "dz", "dza");
        final Country andorra = new Country("Andorra", "ad", "and");
        final Country angola = new Country("Angola", "ao", "ago");
        final Country antiguaAndBarbuda = new Country("Antigua and Barbuda", "ag", "atg");
        final Country argentina = new Country("Argentina", "ar", "arg");
        final Country armenia = new Country("Armenia", "am", "arm");
        final Country australia = new Country("Australia", "au", "aus");
        final Country austria = new Country("Austria", "at", "aut");
        final Country azerbaijan = new Country("Azerbaijan", "az", "aze");
        final Country bahamas = new Country("Bahamas", "bs", "bhs");
        final Country bahrain = new Country("Bahrain", "bh", "bhr");
        final Country bangladesh = new Country("Bangladesh", "bd", "bgd");
        final Country barbados = new Country("Barbados", "bb", "brb");
        final Country belarus = new Country("Belarus", "by", "blr");
        final Country belgium = new Country("Belgium", "be", "bel");
        final Country belize = new Country("Belize", "bz", "blz");
        final Country benin = new Country("Benin", "bj", "ben");
        final Country bhutan = new Country("Bhutan", "bt", "btn");
        // Several display names use a long formal form, with a qualifier in parentheses or after a
        // comma, as here. An exact-equality match on the short form "Bolivia" finds no entry.
        final Country bolivia = new Country("Bolivia (Plurinational State of)", "bo", "bol");
        final Country bosnia = new Country("Bosnia and Herzegovina", "ba", "bih");
        final Country botswana = new Country("Botswana", "bw", "bwa");
        final Country brazil = new Country("Brazil", "br", "bra");
        final Country brunei = new Country("Brunei Darussalam", "bn", "brn");
        final Country bulgaria = new Country("Bulgaria", "bg", "bgr");
        final Country burkinaFaso = new Country("Burkina Faso", "bf", "bfa");
        final Country burundi = new Country("Burundi", "bi", "bdi");
        final Country caboVerde = new Country("Cabo Verde", "cv", "cpv");
        final Country cambodia = new Country("Cambodia", "kh", "khm");
        final Country cameroon = new Country("Cameroon", "cm", "cmr");
        // Country receives only three strings, so neither this entry nor the United States entry
        // holds a reference to CA_STATES or US_STATES. No pairing of a country with a subdivision
        // list is made in this class.
        final Country canada = new Country("Canada", "ca", "can");
        final Country centralAfricanRepublic = new Country("Central African Republic", "cf", "caf");
        final Country chad = new Country("Chad", "td", "tcd");
        final Country chile = new Country("Chile", "cl", "chl");
        final Country china = new Country("China", "cn", "chn");
        final Country colombia = new Country("Colombia", "co", "col");
        final Country comoros = new Country("Comoros", "km", "com");
        final Country congo = new Country("Congo", "cg", "cog");
        final Country congoDemocraticRepublic = new Country("Congo, Democratic Republic of the", "cd", "cod");
        final Country costaRica = new Country("Costa Rica", "cr", "cri");
        // The name contains the non-ASCII letter ô, so the source must be compiled as UTF-8 for
        // the string to keep it. Its place in the order treats it as o, which puts it between
        // Costa Rica and Croatia.
        final Country coteDIvoire = new Country("Côte d'Ivoire", "ci", "civ");
        final Country croatia = new Country("Croatia", "hr", "hrv");
        final Country cuba = new Country("Cuba", "cu", "cub");
        final Country cyprus = new Country("Cyprus", "cy", "cyp");
        final Country czechia = new Country("Czechia", "cz", "cze");
        final Country denmark = new Country("Denmark", "dk", "dnk");
        final Country djibouti = new Country("Djibouti", "dj", "dji");
        final Country dominica = new Country("Dominica", "dm", "dma");
        final Country dominicanRepublic = new Country("Dominican Republic", "do", "dom");
        final Country ecuador = new Country("Ecuador", "ec", "ecu");
        final Country egypt = new Country("Egypt", "eg", "egy");
        final Country elSalvador = new Country("El Salvador", "sv", "slv");
        final Country equatorialGuinea = new Country("Equatorial Guinea", "gq", "gnq");
        final Country eritrea = new Country("Eritrea", "er", "eri");
        final Country estonia = new Country("Estonia", "ee", "est");
        final Country eswatini = new Country("Eswatini", "sz", "swz");
        final Country ethiopia = new Country("Ethiopia", "et", "eth");
        final Country fiji = new Country("Fiji", "fj", "fji");
        final Country finland = new Country("Finland", "fi", "fin");
        final Country france = new Country("France", "fr", "fra");
        // Gabon's code "ga" differs from Georgia's US state code "GA" only by case. A
        // case-insensitive code lookup that spans both arrays would match two entries.
        final Country gabon = new Country("Gabon", "ga", "gab");
        final Country gambia = new Country("Gambia", "gm", "gmb");
        // The name "Georgia" also appears in US_STATES, with code "GA". A name lookup across
        // COUNTRIES and US_STATES therefore finds two entries with different codes.
        final Country georgia = new Country("Georgia", "ge", "geo");
        final Country germany = new Country("Germany", "de", "deu");
        final Country ghana = new Country("Ghana", "gh", "gha");
        final Country greece = new Country("Greece", "gr", "grc");
        final Country grenada = new Country("Grenada", "gd", "grd");
        final Country guatemala = new Country("Guatemala", "gt", "gtm");
        final Country guinea = new Country("Guinea", "gn", "gin");
        final Country guineaBissau = new Country("Guinea-Bissau", "gw", "gnb");
        final Country guyana = new Country("Guyana", "gy", "guy");
        final Country haiti = new Country("Haiti", "ht", "hti");
        final Country honduras = new Country("Honduras", "hn", "hnd");
        final Country hungary = new Country("Hungary", "hu", "hun");
        final Country iceland = new Country("Iceland", "is", "isl");
        final Country india = new Country("India", "in", "ind");
        final Country indonesia = new Country("Indonesia", "id", "idn");
        final Country iran = new Country("Iran (Islamic Republic of)", "ir", "irn");
        final Country iraq = new Country("Iraq", "iq", "irq");
        final Country ireland = new Country("Ireland", "ie", "irl");
        final Country israel = new Country("Israel", "il", "isr");
        final Country italy = new Country("Italy", "it", "ita");
        final Country jamaica = new Country("Jamaica", "jm", "jam");
        final Country japan = new Country("Japan", "jp", "jpn");
        final Country jordan = new Country("Jordan", "jo", "jor");
        final Country kazakhstan = new Country("Kazakhstan", "kz", "kaz");
        final Country kenya = new Country("Kenya", "ke", "ken");
        final Country kiribati = new Country("Kiribati", "ki", "kir");
        // A prefix search for "Korea" matches both this entry (index 89) and the next (index 90).
        // The parenthesized form sorts first because its sixth character is a space, which comes
        // before the comma.
        final Country koreaDemocraticPeoplesRepublic = new Country("Korea (Democratic People's Republic of)", "kp", "prk");
        final Country koreaRepublic = new Country("Korea, Republic of", "kr", "kor");
        final Country kuwait = new Country("Kuwait", "kw", "kwt");
        final Country kyrgyzstan = new Country("Kyrgyzstan", "kg", "kgz");
        final Country laoPeoplesDemocraticRepublic = new Country("Lao People's Democratic Republic", "la", "lao");
        final Country latvia = new Country("Latvia", "lv", "lva");
        final Country lebanon = new Country("Lebanon", "lb", "lbn");
        final Country lesotho = new Country("Lesotho", "ls", "lso");
        final Country liberia = new Country("Liberia", "lr", "lbr");
        final Country libya = new Country("Libya", "ly", "lby");
        final Country liechtenstein = new Country("Liechtenstein", "li", "lie");
        final Country lithuania = new Country("Lithuania", "lt", "ltu");
        final Country luxembourg = new Country("Luxembourg", "lu", "lux");
        final Country madagascar = new Country("Madagascar", "mg", "mdg");
        final Country malawi = new Country("Malawi", "mw", "mwi");
        final Country malaysia = new Country("Malaysia", "my", "mys");
        final Country maldives = new Country("Maldives", "mv", "mdv");
        final Country mali = new Country("Mali", "ml", "mli");
        final Country malta = new Country("Malta", "mt", "mlt");
        // Marshall Islands, Micronesia and Palau appear both here and in US_STATES. Their country
        // codes "mh", "fm" and "pw" equal the state codes "MH", "FM" and "PW" apart from case.
        final Country marshallIslands = new Country("Marshall Islands", "mh", "mhl");
        final Country mauritania = new Country("Mauritania", "mr", "mrt");
        final Country mauritius = new Country("Mauritius", "mu", "mus");
        final Country mexico = new Country("Mexico", "mx", "mex");
        // This list spells the name "Micronesia (Federated States of)", while US_STATES spells it
        // "Federated States Of Micronesia". An exact name match does not connect the two.
        final Country micronesia = new Country("Micronesia (Federated States of)", "fm", "fsm");
        final Country moldova = new Country("Moldova, Republic of", "md", "mda");
        final Country monaco = new Country("Monaco", "mc", "mco");
        final Country mongolia = new Country("Mongolia", "mn", "mng");
        final Country montenegro = new Country("Montenegro", "me", "mne");
        final Country morocco = new Country("Morocco", "ma", "mar");
        final Country mozambique = new Country("Mozambique", "mz", "moz");
        final Country myanmar = new Country("Myanmar", "mm", "mmr");
        final Country namibia = new Country("Namibia", "na", "nam");
        final Country nauru = new Country("Nauru", "nr", "nru");
        final Country nepal = new Country("Nepal", "np", "npl");
        final Country netherlands = new Country("Netherlands", "nl", "nld");
        final Country newZealand = new Country("New Zealand", "nz", "nzl");
        final Country nicaragua = new Country("Nicaragua", "ni", "nic");
        final Country niger = new Country("Niger", "ne", "ner");
        final Country nigeria = new Country("Nigeria", "ng", "nga");
        final Country northMacedonia = new Country("North Macedonia", "mk", "mkd");
        final Country norway = new Country("Norway", "no", "nor");
        final Country oman = new Country("Oman", "om", "omn");
        final Country pakistan = new Country("Pakistan", "pk", "pak");
        final Country palau = new Country("Palau", "pw", "plw");
        final Country panama = new Country("Panama", "pa", "pan");
        final Country papuaNewGuinea = new Country("Papua New Guinea", "pg", "png");
        final Country paraguay = new Country("Paraguay", "py", "pry");
        final Country peru = new Country("Peru", "pe", "per");
        final Country philippines = new Country("Philippines", "ph", "phl");
        final Country poland = new Country("Poland", "pl", "pol");
        final Country portugal = new Country("Portugal", "pt", "prt");
        final Country qatar = new Country("Qatar", "qa", "qat");
        final Country romania = new Country("Romania", "ro", "rou");
        final Country russianFederation = new Country("Russian Federation", "ru", "rus");
        final Country rwanda = new Country("Rwanda", "rw", "rwa");
        final Country saintKittsAndNevis = new Country("Saint Kitts and Nevis", "kn", "kna");
        final Country saintLucia = new Country("Saint Lucia", "lc", "lca");
        final Country saintVincentAndTheGrenadines = new Country("Saint Vincent and the Grenadines", "vc", "vct");
        final Country samoa = new Country("Samoa", "ws", "wsm");
        final Country sanMarino = new Country("San Marino", "sm", "smr");
        final Country saoTomeAndPrincipe = new Country("Sao Tome and Principe", "st", "stp");
        final Country saudiArabia = new Country("Saudi Arabia", "sa", "sau");
        final Country senegal = new Country("Senegal", "sn", "sen");
        final Country serbia = new Country("Serbia", "rs", "srb");
        final Country seychelles = new Country("Seychelles", "sc", "syc");
        final Country sierraLeone = new Country("Sierra Leone", "sl", "sle");
        final Country singapore = new Country("Singapore", "sg", "sgp");
        final Country slovakia = new Country("Slovakia", "sk", "svk");
        final Country slovenia = new Country("Slovenia", "si", "svn");
        final Country solomonIslands = new Country("Solomon Islands", "sb", "slb");
        final Country somalia = new Country("Somalia", "so", "som");
        final Country southAfrica = new Country("South Africa", "za", "zaf");
        final Country southSudan = new Country("South Sudan", "ss", "ssd");
        final Country spain = new Country("Spain", "es", "esp");
        final Country sriLanka = new Country("Sri Lanka", "lk", "lka");
        final Country sudan = new Country("Sudan", "sd", "sdn");
        final Country suriname = new Country("Suriname", "sr", "sur");
        final Country sweden = new Country("Sweden", "se", "swe");
        final Country switzerland = new Country("Switzerland", "ch", "che");
        final Country syria = new Country("Syrian Arab Republic", "sy", "syr");
        final Country tajikistan = new Country("Tajikistan", "tj", "tjk");
        final Country tanzania = new Country("Tanzania, United Republic of", "tz", "tza");
        final Country thailand = new Country("Thailand", "th", "tha");
        final Country timorLeste = new Country("Timor-Leste", "tl", "tls");
        final Country togo = new Country("Togo", "tg", "tgo");
        final Country tonga = new Country("Tonga", "to", "ton");
        final Country trinidadAndTobago = new Country("Trinidad and Tobago", "tt", "tto");
        final Country tunisia = new Country("Tunisia", "tn", "tun");
        final Country turkey = new Country("Turkey", "tr", "tur");
        final Country turkmenistan = new Country("Turkmenistan", "tm", "tkm");
        final Country tuvalu = new Country("Tuvalu", "tv", "tuv");
        final Country uganda = new Country("Uganda", "ug", "uga");
        final Country ukraine = new Country("Ukraine", "ua", "ukr");
        final Country unitedArabEmirates = new Country("United Arab Emirates", "ae", "are");
        // The two-letter code for this entry is "gb", and the display name is the full long form.
        // Neither a short common name nor any other two-letter abbreviation matches it exactly.
        final Country unitedKingdom = new Country("United Kingdom of Great Britain and Northern Ireland", "gb", "gbr");
        // Stored at index 184. Its states, district, territories and associated states are held
        // separately in US_STATES.
        final Country unitedStates = new Country("United States of America", "us", "usa");
        final Country uruguay = new Country("Uruguay", "uy", "ury");
        final Country uzbekistan = new Country("Uzbekistan", "uz", "uzb");
        final Country vanuatu = new Country("Vanuatu", "vu", "vut");
        final Country venezuela = new Country("Venezuela (Bolivarian Republic of)", "ve", "ven");
        final Country vietNam = new Country("Viet Nam", "vn", "vnm");
        final Country yemen = new Country("Yemen", "ye", "yem");
        final Country zambia = new Country("Zambia", "zm", "zmb");
        final Country zimbabwe = new Country("Zimbabwe", "zw", "zwe");

        // Each index equals the entry's rank in alphabetical order of display name, starting with
        // 0 for Afghanistan. Inserting a country in the middle means renumbering every later
        // assignment.
        COUNTRIES[0] = afghanistan;
        COUNTRIES[1] = albania;
        COUNTRIES[2] = algeria;
        COUNTRIES[3] = andorra;
        COUNTRIES[4] = angola;
        COUNTRIES[5] = antiguaAndBarbuda;
        COUNTRIES[6] = argentina;
        COUNTRIES[7] = armenia;
        COUNTRIES[8] = australia;
        COUNTRIES[9] = austria;
        COUNTRIES[10] = azerbaijan;
        COUNTRIES[11] = bahamas;
        COUNTRIES[12] = bahrain;
        COUNTRIES[13] = bangladesh;
        COUNTRIES[14] = barbados;
        COUNTRIES[15] = belarus;
        COUNTRIES[16] = belgium;
        COUNTRIES[17] = belize;
        COUNTRIES[18] = benin;
        COUNTRIES[19] = bhutan;
        COUNTRIES[20] = bolivia;
        COUNTRIES[21] = bosnia;
        COUNTRIES[22] = botswana;
        COUNTRIES[23] = brazil;
        COUNTRIES[24] = brunei;
        COUNTRIES[25] = bulgaria;
        COUNTRIES[26] = burkinaFaso;
        COUNTRIES[27] = burundi;
        COUNTRIES[28] = caboVerde;
        COUNTRIES[29] = cambodia;
        COUNTRIES[30] = cameroon;
        COUNTRIES[31] = canada;
        COUNTRIES[32] = centralAfricanRepublic;
        COUNTRIES[33] = chad;
        COUNTRIES[34] = chile;
        COUNTRIES[35] = china;
        COUNTRIES[36] = colombia;
        COUNTRIES[37] = comoros;
        COUNTRIES[38] = congo;
        COUNTRIES[39] = congoDemocraticRepublic;
        COUNTRIES[40] = costaRica;
        COUNTRIES[41] = coteDIvoire;
        COUNTRIES[42] = croatia;
        COUNTRIES[43] = cuba;
        COUNTRIES[44] = cyprus;
        COUNTRIES[45] = czechia;
        COUNTRIES[46] = denmark;
        COUNTRIES[47] = djibouti;
        COUNTRIES[48] = dominica;
        COUNTRIES[49] = dominicanRepublic;
        COUNTRIES[50] = ecuador;
        COUNTRIES[51] = egypt;
        COUNTRIES[52] = elSalvador;
        COUNTRIES[53] = equatorialGuinea;
        COUNTRIES[54] = eritrea;
        COUNTRIES[55] = estonia;
        COUNTRIES[56] = eswatini;
        COUNTRIES[57] = ethiopia;
        COUNTRIES[58] = fiji;
        COUNTRIES[59] = finland;
        COUNTRIES[60] = france;
        COUNTRIES[61] = gabon;
        COUNTRIES[62] = gambia;
        COUNTRIES[63] = georgia;
        COUNTRIES[64] = germany;
        COUNTRIES[65] = ghana;
        COUNTRIES[66] = greece;
        COUNTRIES[67] = grenada;
        COUNTRIES[68] = guatemala;
        COUNTRIES[69] = guinea;
        COUNTRIES[70] = guineaBissau;
        COUNTRIES[71] = guyana;
        COUNTRIES[72] = haiti;
        COUNTRIES[73] = honduras;
        COUNTRIES[74] = hungary;
        COUNTRIES[75] = iceland;
        COUNTRIES[76] = india;
        COUNTRIES[77] = indonesia;
        COUNTRIES[78] = iran;
        COUNTRIES[79] = iraq;
        COUNTRIES[80] = ireland;
        COUNTRIES[81] = israel;
        COUNTRIES[82] = italy;
        COUNTRIES[83] = jamaica;
        COUNTRIES[84] = japan;
        COUNTRIES[85] = jordan;
        COUNTRIES[86] = kazakhstan;
        COUNTRIES[87] = kenya;
        COUNTRIES[88] = kiribati;
        COUNTRIES[89] = koreaDemocraticPeoplesRepublic;
        COUNTRIES[90] = koreaRepublic;
        COUNTRIES[91] = kuwait;
        COUNTRIES[92] = kyrgyzstan;
        COUNTRIES[93] = laoPeoplesDemocraticRepublic;
        COUNTRIES[94] = latvia;
        COUNTRIES[95] = lebanon;
        COUNTRIES[96] = lesotho;
        COUNTRIES[97] = liberia;
        COUNTRIES[98] = libya;
        COUNTRIES[99] = liechtenstein;
        COUNTRIES[100] = lithuania;
        COUNTRIES[101] = luxembourg;
        COUNTRIES[102] = madagascar;
        COUNTRIES[103] = malawi;
        COUNTRIES[104] = malaysia;
        COUNTRIES[105] = maldives;
        COUNTRIES[106] = mali;
        COUNTRIES[107] = malta;
        COUNTRIES[108] = marshallIslands;
        COUNTRIES[109] = mauritania;
        COUNTRIES[110] = mauritius;
        COUNTRIES[111] = mexico;
        COUNTRIES[112] = micronesia;
        COUNTRIES[113] = moldova;
        COUNTRIES[114] = monaco;
        COUNTRIES[115] = mongolia;
        COUNTRIES[116] = montenegro;
        COUNTRIES[117] = morocco;
        COUNTRIES[118] = mozambique;
        COUNTRIES[119] = myanmar;
        COUNTRIES[120] = namibia;
        COUNTRIES[121] = nauru;
        COUNTRIES[122] = nepal;
        COUNTRIES[123] = netherlands;
        COUNTRIES[124] = newZealand;
        COUNTRIES[125] = nicaragua;
        COUNTRIES[126] = niger;
        COUNTRIES[127] = nigeria;
        COUNTRIES[128] = northMacedonia;
        COUNTRIES[129] = norway;
        COUNTRIES[130] = oman;
        COUNTRIES[131] = pakistan;
        COUNTRIES[132] = palau;
        COUNTRIES[133] = panama;
        COUNTRIES[134] = papuaNewGuinea;
        COUNTRIES[135] = paraguay;
        COUNTRIES[136] = peru;
        COUNTRIES[137] = philippines;
        COUNTRIES[138] = poland;
        COUNTRIES[139] = portugal;
        COUNTRIES[140] = qatar;
        COUNTRIES[141] = romania;
        COUNTRIES[142] = russianFederation;
        COUNTRIES[143] = rwanda;
        COUNTRIES[144] = saintKittsAndNevis;
        COUNTRIES[145] = saintLucia;
        COUNTRIES[146] = saintVincentAndTheGrenadines;
        COUNTRIES[147] = samoa;
        COUNTRIES[148] = sanMarino;
        COUNTRIES[149] = saoTomeAndPrincipe;
        COUNTRIES[150] = saudiArabia;
        COUNTRIES[151] = senegal;
        COUNTRIES[152] = serbia;
        COUNTRIES[153] = seychelles;
        COUNTRIES[154] = sierraLeone;
        COUNTRIES[155] = singapore;
        COUNTRIES[156] = slovakia;
        COUNTRIES[157] = slovenia;
        COUNTRIES[158] = solomonIslands;
        COUNTRIES[159] = somalia;
        COUNTRIES[160] = southAfrica;
        COUNTRIES[161] = southSudan;
        COUNTRIES[162] = spain;
        COUNTRIES[163] = sriLanka;
        COUNTRIES[164] = sudan;
        COUNTRIES[165] = suriname;
        COUNTRIES[166] = sweden;
        COUNTRIES[167] = switzerland;
        COUNTRIES[168] = syria;
        COUNTRIES[169] = tajikistan;
        COUNTRIES[170] = tanzania;
        COUNTRIES[171] = thailand;
        COUNTRIES[172] = timorLeste;
        COUNTRIES[173] = togo;
        COUNTRIES[174] = tonga;
        COUNTRIES[175] = trinidadAndTobago;
        COUNTRIES[176] = tunisia;
        COUNTRIES[177] = turkey;
        COUNTRIES[178] = turkmenistan;
        COUNTRIES[179] = tuvalu;
        COUNTRIES[180] = uganda;
        COUNTRIES[181] = ukraine;
        COUNTRIES[182] = unitedArabEmirates;
        COUNTRIES[183] = unitedKingdom;
        COUNTRIES[184] = unitedStates;
        COUNTRIES[185] = uruguay;
        COUNTRIES[186] = uzbekistan;
        COUNTRIES[187] = vanuatu;
        COUNTRIES[188] = venezuela;
        COUNTRIES[189] = vietNam;
        COUNTRIES[190] = yemen;
        COUNTRIES[191] = zambia;
        // The last slot, 192, is COUNTRIES.length - 1. Java raises no error for a skipped index;
        // it would simply leave null in that slot.
        COUNTRIES[192] = zimbabwe;

        // Each State gets a display name and a two-letter uppercase abbreviation. The list holds
        // the 50 states, the District of Columbia, five territories (American Samoa, Guam,
        // Northern Mariana Islands, Puerto Rico, Virgin Islands) and three associated states
        // (Micronesia, Marshall Islands, Palau): 50 + 1 + 5 + 3 = 59, matching the array length.
        final State stateAlabama = new State("Alabama", "AL");
        final State stateAlaska = new State("Alaska", "AK");
        final State stateAmericanSamoa = new State("American Samoa", "AS");
        final State stateArizona = new State("Arizona", "AZ");
        final State stateArkansas = new State("Arkansas", "AR");
        final State stateCalifornia = new State("California", "CA");
        final State stateColorado = new State("Colorado", "CO");
        final State stateConnecticut = new State("Connecticut", "CT");
        final State stateDelaware = new State("Delaware", "DE");
        // The capital O in "Of" is part of the stored name, so an exact comparison with "District
        // of Columbia" does not match.
        final State stateDistrictOfColumbia = new State("District Of Columbia", "DC");
        final State stateFederatedStatesOfMicronesia = new State("Federated States Of Micronesia", "FM");
        final State stateFlorida = new State("Florida", "FL");
        final State stateGeorgia = new State("Georgia", "GA");
        final State stateGuam = new State("Guam", "GU");
        final State stateHawaii = new State("Hawaii", "HI");
        final State stateIdaho = new State("Idaho", "ID");
        final State stateIllinois = new State("Illinois", "IL");
        final State stateIndiana = new State("Indiana", "IN");
        final State stateIowa = new State("Iowa", "IA");
        final State stateKansas = new State("Kansas", "KS");
        final State stateKentucky = new State("Kentucky", "KY");
        final State stateLouisiana = new State("Louisiana", "LA");
        final State stateMaine = new State("Maine", "ME");
        // Sorts between Maine and Maryland: "Mai" comes before "Mar", and "Mars" comes before
        // "Mary" because s precedes y.
        final State stateMarshallIslands = new State("Marshall Islands", "MH");
        final State stateMaryland = new State("Maryland", "MD");
        final State stateMassachusetts = new State("Massachusetts", "MA");
        final State stateMichigan = new State("Michigan", "MI");
        final State stateMinnesota = new State("Minnesota", "MN");
        final State stateMississippi = new State("Mississippi", "MS");
        final State stateMissouri = new State("Missouri", "MO");
        final State stateMontana = new State("Montana", "MT");
        final State stateNebraska = new State("Nebraska", "NE");
        final State stateNevada = new State("Nevada", "NV");
        final State stateNewHampshire = new State("New Hampshire", "NH");
        final State stateNewJersey = new State("New Jersey", "NJ");
        final State stateNewMexico = new State("New Mexico", "NM");
        final State stateNewYork = new State("New York", "NY");
        final State stateNorthCarolina = new State("North Carolina", "NC");
        final State stateNorthDakota = new State("North Dakota", "ND");
        final State stateNorthernMarianaIslands = new State("Northern Mariana Islands", "MP");
        final State stateOhio = new State("Ohio", "OH");
        final State stateOklahoma = new State("Oklahoma", "OK");
        final State stateOregon = new State("Oregon", "OR");
        final State statePalau = new State("Palau", "PW");
        final State statePennsylvania = new State("Pennsylvania", "PA");
        final State statePuertoRico = new State("Puerto Rico", "PR");
        final State stateRhodeIsland = new State("Rhode Island", "RI");
        final State stateSouthCarolina = new State("South Carolina", "SC");
        final State stateSouthDakota = new State("South Dakota", "SD");
        final State stateTennessee = new State("Tennessee", "TN");
        final State stateTexas = new State("Texas", "TX");
        final State stateUtah = new State("Utah", "UT");
        final State stateVermont = new State("Vermont", "VT");
        // Sorts before Virginia because the space after "Virgin" comes before the letter i.
        final State stateVirginIslands = new State("Virgin Islands", "VI");
        final State stateVirginia = new State("Virginia", "VA");
        final State stateWashington = new State("Washington", "WA");
        final State stateWestVirginia = new State("West Virginia", "WV");
        final State stateWisconsin = new State("Wisconsin", "WI");
        final State stateWyoming = new State("Wyoming", "WY");

        // Indices follow the same alphabetical order as the declarations, so territories sit among
        // the states rather than at the end. For example, Guam is at 13, between Georgia at 12 and
        // Hawaii at 14.
        US_STATES[0] = stateAlabama;
        US_STATES[1] = stateAlaska;
        US_STATES[2] = stateAmericanSamoa;
        US_STATES[3] = stateArizona;
        US_STATES[4] = stateArkansas;
        US_STATES[5] = stateCalifornia;
        US_STATES[6] = stateColorado;
        US_STATES[7] = stateConnecticut;
        US_STATES[8] = stateDelaware;
        US_STATES[9] = stateDistrictOfColumbia;
        US_STATES[10] = stateFederatedStatesOfMicronesia;
        US_STATES[11] = stateFlorida;
        US_STATES[12] = stateGeorgia;
        US_STATES[13] = stateGuam;
        US_STATES[14] = stateHawaii;
        US_STATES[15] = stateIdaho;
        US_STATES[16] = stateIllinois;
        US_STATES[17] = stateIndiana;
        US_STATES[18] = stateIowa;
        US_STATES[19] = stateKansas;
        US_STATES[20] = stateKentucky;
        US_STATES[21] = stateLouisiana;
        US_STATES[22] = stateMaine;
        US_STATES[23] = stateMarshallIslands;
        US_STATES[24] = stateMaryland;
        US_STATES[25] = stateMassachusetts;
        US_STATES[26] = stateMichigan;
        US_STATES[27] = stateMinnesota;
        US_STATES[28] = stateMississippi;
        US_STATES[29] = stateMissouri;
        US_STATES[30] = stateMontana;
        US_STATES[31] = stateNebraska;
        US_STATES[32] = stateNevada;
        US_STATES[33] = stateNewHampshire;
        US_STATES[34] = stateNewJersey;
        US_STATES[35] = stateNewMexico;
        US_STATES[36] = stateNewYork;
        US_STATES[37] = stateNorthCarolina;
        US_STATES[38] = stateNorthDakota;
        US_STATES[39] = stateNorthernMarianaIslands;
        US_STATES[40] = stateOhio;
        US_STATES[41] = stateOklahoma;
        US_STATES[42] = stateOregon;
        US_STATES[43] = statePalau;
        US_STATES[44] = statePennsylvania;
        US_STATES[45] = statePuertoRico;
        US_STATES[46] = stateRhodeIsland;
        US_STATES[47] = stateSouthCarolina;
        US_STATES[48] = stateSouthDakota;
        US_STATES[49] = stateTennessee;
        US_STATES[50] = stateTexas;
        US_STATES[51] = stateUtah;
        US_STATES[52] = stateVermont;
        US_STATES[53] = stateVirginIslands;
        US_STATES[54] = stateVirginia;
        US_STATES[55] = stateWashington;
        US_STATES[56] = stateWestVirginia;
        US_STATES[57] = stateWisconsin;
        // Index 58 fills the last slot, US_STATES.length - 1.
        US_STATES[58] = stateWyoming;

        // Entries go straight into their slots without locals, in alphabetical order of display
        // name, with the same name-then-uppercase-code arguments as the US list.
        CA_STATES[0] = new State("Alberta", "AB");
        CA_STATES[1] = new State("British Columbia", "BC");
        CA_STATES[2] = new State("Manitoba", "MB");
        CA_STATES[3] = new State("New Brunswick", "NB");
        CA_STATES[4] = new State("Newfoundland and Labrador", "NL");
        CA_STATES[5] = new State("Northwest Territories", "NT");
        CA_STATES[6] = new State("Nova Scotia", "NS");
        CA_STATES[7] = new State("Nunavut", "NU");
        CA_STATES[8] = new State("Ontario", "ON");
        CA_STATES[9] = new State("Prince Edward Island", "PE");
        CA_STATES[10] = new State("Quebec", "QC");
        CA_STATES[11] = new State("Saskatchewan", "SK");
        // Stored as "Yukon Territory", so an exact match on the shorter "Yukon" finds nothing.
        // Index 12 fills the last of the 13 slots.
        CA_STATES[12] = new State("Yukon Territory", "YT");
    }

    /**
     * A public no-argument constructor on a package-private class. An instance holds no state
     * because every field is static, and creating one does not rebuild the tables, which the
     * static block fills only once.
     */
    public Countries() {}
}
