-- The bundled station database (assets/stations_database.db), built from this file by tools/android-resources.sh.
-- Room reads it as schema version 1 (schema/StationOpenDelegate) with the identity hash of StationDatabase_Impl.
PRAGMA user_version = 1;
CREATE TABLE `Station` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `lat` REAL, `lng` REAL, `tz` TEXT, `country` TEXT, `country_code` TEXT, PRIMARY KEY(`id`));
CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT);
INSERT INTO room_master_table (id, identity_hash) VALUES (42, '77646bf50c2a15ac9af7faacbfd957d5');
INSERT INTO Station (id, name, type, lat, lng, tz, country, country_code) VALUES
(1, 'Boston', 'Ref', 42.3539, -71.0503, 'America/New_York', 'United States', 'US'),
(2, 'The Battery', 'Ref', 40.7006, -74.0142, 'America/New_York', 'United States', 'US'),
(3, 'Sandy Hook', 'Sub', 40.4669, -74.0094, 'America/New_York', 'United States', 'US'),
(4, 'San Francisco', 'Ref', 37.8063, -122.4659, 'America/Los_Angeles', 'United States', 'US'),
(5, 'Alameda', 'Sub', 37.7717, -122.3000, 'America/Los_Angeles', 'United States', 'US'),
(6, 'Seattle', 'Ref', 47.6026, -122.3393, 'America/Los_Angeles', 'United States', 'US'),
(7, 'Key West', 'Ref', 24.5557, -81.8079, 'America/New_York', 'United States', 'US'),
(8, 'Honolulu', 'Ref', 21.3067, -157.8670, 'Pacific/Honolulu', 'United States', 'US'),
(9, 'Halifax', 'Ref', 44.6667, -63.5833, 'America/Halifax', 'Canada', 'CA'),
(10, 'Vancouver', 'Ref', 49.2867, -123.1100, 'America/Vancouver', 'Canada', 'CA'),
(11, 'Point Atkinson', 'Sub', 49.3370, -123.2530, 'America/Vancouver', 'Canada', 'CA'),
(12, 'Sydney (Fort Denison)', 'Ref', -33.8550, 151.2260, 'Australia/Sydney', 'Australia', 'AU'),
(13, 'Botany Bay', 'Sub', -33.9750, 151.2270, 'Australia/Sydney', 'Australia', 'AU'),
(14, 'Fremantle', 'Ref', -32.0550, 115.7400, 'Australia/Perth', 'Australia', 'AU'),
(15, 'Hobart', 'Ref', -42.8870, 147.3370, 'Australia/Hobart', 'Australia', 'AU'),
(16, 'Auckland', 'Ref', -36.8440, 174.7630, 'Pacific/Auckland', 'New Zealand', 'NZ'),
(17, 'Opua', 'Sub', -35.3130, 174.1200, 'Pacific/Auckland', 'New Zealand', 'NZ'),
(18, 'Wellington', 'Ref', -41.2850, 174.7800, 'Pacific/Auckland', 'New Zealand', 'NZ'),
(19, 'Lyttelton', 'Sub', -43.6070, 172.7190, 'Pacific/Auckland', 'New Zealand', 'NZ'),
(20, 'Tokyo', 'Ref', 35.6500, 139.7700, 'Asia/Tokyo', 'Japan', 'JP'),
(21, 'Osaka', 'Ref', 34.6500, 135.4300, 'Asia/Tokyo', 'Japan', 'JP'),
(22, 'Rio de Janeiro', 'Ref', -22.8970, -43.1660, 'America/Sao_Paulo', 'Brazil', 'BR'),
(23, 'Santos', 'Sub', -23.9670, -46.3000, 'America/Sao_Paulo', 'Brazil', 'BR'),
(24, 'Dover', 'Ref', 51.1140, 1.3220, 'Europe/London', 'United Kingdom', 'GB'),
(25, 'Folkestone', 'Sub', 51.0780, 1.1830, 'Europe/London', 'United Kingdom', 'GB'),
(26, 'Liverpool', 'Ref', 53.4490, -3.0180, 'Europe/London', 'United Kingdom', 'GB'),
(27, 'Plymouth', 'Ref', 50.3680, -4.1850, 'Europe/London', 'United Kingdom', 'GB'),
(28, 'Hoek van Holland', 'Ref', 51.9780, 4.1200, 'Europe/Amsterdam', 'Netherlands', 'NL'),
(29, 'Scheveningen', 'Sub', 52.1030, 4.2630, 'Europe/Amsterdam', 'Netherlands', 'NL'),
(30, 'Vlissingen', 'Ref', 51.4420, 3.5960, 'Europe/Amsterdam', 'Netherlands', 'NL'),
(31, 'Cuxhaven', 'Ref', 53.8680, 8.7170, 'Europe/Berlin', 'Germany', 'DE'),
(32, 'Helgoland', 'Sub', 54.1790, 7.8900, 'Europe/Berlin', 'Germany', 'DE'),
(33, 'Esbjerg', 'Ref', 55.4670, 8.4330, 'Europe/Copenhagen', 'Denmark', 'DK'),
(34, 'Reykjavik', 'Ref', 64.1500, -21.9400, 'Atlantic/Reykjavik', 'Iceland', 'IS'),
(35, 'Veracruz', 'Ref', 19.2000, -96.1300, 'America/Mexico_City', 'Mexico', 'MX'),
(36, 'Suva', 'Ref', -18.1330, 178.4270, 'Pacific/Fiji', 'Fiji', 'FJ');
